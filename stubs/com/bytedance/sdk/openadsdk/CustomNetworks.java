// Stand-in for the ad mediation SDK: its host side for custom networks, the part of its console and
// bidding the app relies on. The setting "ads.slot.<code id>" lists the networks that serve a slot,
// comma-separated, each "network id:loader class:the network's slot id"; "ads.adn.<network id>" is
// the network as the console knows it, "name,init loader class,app id" (no init class: nothing to
// init). Each listed loader is created by class name and loaded once its network is initialised,
// with client bidding; of those loaded, the best price wins: the winner hears a win at its price,
// each other a loss at the winner's price.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CustomNetworks {
    static final int CLIENT_BIDDING = 1;
    static final int LOSS_LOWER_PRICE = 1;

    /** The result of a slot's load. */
    interface Result {
        void loaded(MediationCustomLoader winner, MediationAdEcpmInfo ecpm);

        void failed(int code, String message);
    }

    private static final Map<String, MediationCustomInitLoader> inits = new HashMap<>();

    /** The networks listed for the slot, each {network id, loader class, network slot id}. */
    private static List<String[]> listedFor(AdSlot slot) {
        List<String[]> listed = new ArrayList<>();
        for (String entry : System.getProperty("ads.slot." + slot.getCodeId(), "").split(",")) {
            if (!entry.trim().isEmpty()) listed.add(entry.trim().split(":", 3));
        }
        return listed;
    }

    /** The price and source of an ad of the SDK's own network: the "ads.ecpm" setting. */
    private static MediationAdEcpmInfo ownEcpm(AdSlot slot) {
        return new MediationAdEcpmInfo("pangle", null, slot.getCodeId(), System.getProperty("ads.ecpm", "100"),
                UUID.randomUUID().toString());
    }

    /** Loads the slot from its listed networks, with loaders of the given kind; without any, the own network's ad (winner null). */
    static void load(Context context, AdSlot slot, Class<? extends MediationCustomLoader> kind, Result result) {
        List<String[]> listed = listedFor(slot);
        if (listed.isEmpty()) {
            result.loaded(null, ownEcpm(slot));
            return;
        }
        Map<MediationCustomLoader, String[]> entries = new HashMap<>();
        Map<MediationCustomLoader, Double> prices = new LinkedHashMap<>();
        String[] error = {"no ad"};
        int[] left = {listed.size()};
        MediationCustomLoader.LoadListener listener = new MediationCustomLoader.LoadListener() {
            @Override
            public void onLoaded(MediationCustomLoader loader, double ecpm) {
                prices.put(loader, ecpm);
                if (--left[0] == 0) bid(entries, prices, error[0], result);
            }

            @Override
            public void onFailed(MediationCustomLoader loader, int code, String message) {
                error[0] = code + " " + message;
                if (--left[0] == 0) bid(entries, prices, error[0], result);
            }
        };
        for (String[] entry : listed) {
            MediationCustomLoader loader;
            try {
                loader = kind.cast(Class.forName(entry[1]).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException | ArrayIndexOutOfBoundsException e) {
                listener.onFailed(null, TTAdNative.ERROR_NO_FILL, "no loader " + String.join(":", entry));
                continue;
            }
            entries.put(loader, entry);
            whenInit(context, entry[0], () -> loader.startLoad(context, slot,
                    new MediationCustomServiceConfig(entry[2]), CLIENT_BIDDING, listener));
        }
    }

    private static void bid(Map<MediationCustomLoader, String[]> entries, Map<MediationCustomLoader, Double> prices,
                            String error, Result result) {
        MediationCustomLoader winner = null;
        for (MediationCustomLoader loader : prices.keySet()) {
            if (winner == null || prices.get(loader) > prices.get(winner)) winner = loader;
        }
        if (winner == null) {
            result.failed(TTAdNative.ERROR_NO_FILL, error);
            return;
        }
        double price = prices.get(winner);
        for (MediationCustomLoader loader : prices.keySet()) {
            loader.receiveBidResult(loader == winner, price, loader == winner ? 0 : LOSS_LOWER_PRICE, new HashMap<>());
        }
        String[] entry = entries.get(winner);
        String ecpm = price == Math.floor(price) ? String.valueOf((long) price) : String.valueOf(price);
        result.loaded(winner, new MediationAdEcpmInfo(entry[0], network(entry[0])[0], entry[2], ecpm,
                UUID.randomUUID().toString()));
    }

    /** The network as the console knows it: {name, init loader class, app id}. */
    private static String[] network(String networkId) {
        String[] network = System.getProperty("ads.adn." + networkId, "").split(",", -1);
        return network.length >= 3 ? network : new String[]{networkId, "", ""};
    }

    private static void whenInit(Context context, String networkId, Runnable load) {
        String[] network = network(networkId);
        if (network[1].isEmpty()) {
            load.run();
            return;
        }
        MediationCustomInitLoader init = inits.get(networkId);
        if (init == null) {
            try {
                init = (MediationCustomInitLoader) Class.forName(network[1]).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("no init loader " + network[1], e);
            }
            inits.put(networkId, init);
            init.initializeADN(context.getApplicationContext(), new MediationCustomInitConfig(network[2]), new HashMap<>());
        }
        init.whenInit(load);
    }
}
