/*
 * Callbacks from an ad engine's scene to the view that shows it. They report readiness, ad events,
 * the shown view, timed events, touches and flings, a close, named actions and plain messages.
 * Every map parameter is a raw Map.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/** What an ad engine's scene tells the view that shows it. */
public interface AdViewListener {
    void onAdReady();

    void onAdEvent(String evtType, int pkgId, String args);

    void onViewShown(View view, Map item);

    /**
     * onEventStart and onEventEnd take the same arguments, so an event's start and end report the
     * same ids and counts.
     */
    void onEventStart(String evtId, int position, int duration, int totalEvent, Map eventValueMap);

    void onEventEnd(String evtId, int position, int duration, int totalEvent, Map eventValueMap);

    void onTouch(MotionEvent evt, int actionType, int position);

    void onTouchMove(MotionEvent evt, int actionType, int position);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onClose();

    void onActionWithArgs(String actionName, int position, int duration, int totalEvents, Map actionValueMap);

    void onMessage(String msg);

    void onActionWithMap(String actionName, int position, int totalEvents, Map specActionValueMap);
}
