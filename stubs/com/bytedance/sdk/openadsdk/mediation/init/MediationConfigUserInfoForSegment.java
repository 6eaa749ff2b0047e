// Stand-in for the ad mediation SDK: the user facts the SDK groups traffic by.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

/**
 * Setters only store the values, and nothing in this stub reads them back.
 */
public class MediationConfigUserInfoForSegment {
    String userId;
    String gender;
    String channel;
    String subChannel;
    int age;
    String userValueGroup;
    Map<String, String> customInfos;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUserValueGroup(String userValueGroup) {
        this.userValueGroup = userValueGroup;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }
}
