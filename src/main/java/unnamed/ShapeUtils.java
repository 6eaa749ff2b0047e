package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapeUtils {

    /**
     * Shared scratch position. addShapeToPath must not run on two threads at once.
     */
    private static PointF currentPoint = new PointF();

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    //根据形状数据重建Path
    public static void addShapeToPath(ShapeData shapeData, Path outPath) {
        // Clears outPath first, so anything drawn into it before is lost.
        outPath.reset();

        PointF initialPoint = shapeData.getInitialPoint();
        outPath.moveTo(initialPoint.x, initialPoint.y);
        currentPoint.set(initialPoint.x, initialPoint.y);

        for (int i = 0; i < shapeData.getCurves().size(); i++) {
            CubicCurveData curveData = shapeData.getCurves().get(i);

            PointF cp1 = curveData.getControlPoint1();
            PointF cp2 = curveData.getControlPoint2();
            PointF vertex = curveData.getVertex();

            // A cubic whose first control point is the start and second is the vertex is straight.
            // Such a cubic is drawn with lineTo.
            if (!cp1.equals(currentPoint) || !cp2.equals(vertex)) {
                //画曲线
                outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            } else {
                //画直线
                outPath.lineTo(vertex.x, vertex.y);
            }

            //更新当前位置
            currentPoint.set(vertex.x, vertex.y);
        }

        if (shapeData.isClosed()) {
            //闭合路径
            outPath.close();
        }

    }


    /**
     * Both arguments are truncated toward zero first, so floorMod(-1.5f, 4f) works on (-1, 4) and
     * returns 3. A y below 1 in magnitude becomes 0 and throws ArithmeticException.
     */
    static int floorMod(float x, float y) {
        return floorMod((int) x, (int) y);
    }

    private static int floorMod(int x, int y) {
        return x - y * floorDiv(x, y);
    }

    /**
     * Rounds toward negative infinity: -7 / 2 truncates to -3, gets bumped to -4, and floorMod(-7,
     * 2) is 1.
     */
    private static int floorDiv(int x, int y) {
        int r = x / y;
        // if the signs are different and modulo not zero, round down //如果信号不同且模量不为零，则向下舍入
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }


    /**
     * If min > max, min is returned.
     */
    public static int clampInt(int input, int min, int max) {
        return Math.max(min, Math.min(max, input));
    }

    public static float clampFloat(float input, float min, float max) {
        return Math.max(min, Math.min(max, input));
    }

    public static double clampDouble(double input, double min, double max) {
        return Math.max(min, Math.min(max, input));
    }


    /**
     * Checks if keyPath has the child's key at depth and if it does, adds the resolved key path to matches
     *
     * @param keyPath               keyPath to be checked for key
     * @param depth                 depth of key to be checked
     * @param matches               list of current matches
     * @param currentPartialKeyPath partial key path the child's key is appended to
     * @param child                 element to check for matching key
     */
   public static void addMatchingKeyPath(KeyPath keyPath, int depth,
                                         List<KeyPath> matches, KeyPath currentPartialKeyPath,
                                         KeyPathElementContent child) {
        if (keyPath.matches(child.getName(), depth)) {
            matches.add(currentPartialKeyPath.addKey(child.getName()).resolve(child));
        }
    }

    /**
     * Both bounds are inclusive.
     */
    public static boolean isInRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    /**
     * Linearly interpolates between a and b given alpha.
     */
    public static float lerpFloat(float a, float b, float alpha) {
        return a + (alpha * (b - a));
    }

    public static double lerpDouble(double a, double b, double alpha) {
        return a + (alpha * (b - a));
    }

    /**
     * Truncates toward zero: lerpInt(0, 10, 0.55f) is 5. An alpha outside 0..1 extrapolates.
     */
    public static int lerpInt(int a, int b, float alpha) {
        return (int) (a + (alpha * (b - a)));
    }

}
