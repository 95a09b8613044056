/*
 * Carries three strings across Binder: a model defaulting to "all", and a target app and config
 * that both default to empty. writeToParcel writes them in the order model, targetApp, config, and
 * the Parcel constructor reads them back in that same order. Any added field must therefore take
 * the same position in both. CREATOR rebuilds an instance from a parcel, as AIDLService.Stub does
 * for start.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

import android.os.Parcel;
import android.os.Parcelable;

public class AIDLProfile implements Parcelable {
    public static final Creator<AIDLProfile> CREATOR = new Creator<AIDLProfile>() {
        @Override
        public AIDLProfile createFromParcel(Parcel in) {
            return new AIDLProfile(in);
        }

        @Override
        public AIDLProfile[] newArray(int size) {
            return new AIDLProfile[size];
        }
    };
    private String model = "all";
    private String targetApp = "";
    private String config = "";

    public AIDLProfile() {
    }

    /**
     * Overwrites the defaults with whatever was parceled, which can include nulls written by the
     * setters' callers.
     */
    protected AIDLProfile(Parcel in) {
        model = in.readString();
        targetApp = in.readString();
        config = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(model);
        dest.writeString(targetApp);
        dest.writeString(config);
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel holds no file descriptors.
        return 0;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTargetApp() {
        return targetApp;
    }

    public void setTargetApp(String targetApp) {
        this.targetApp = targetApp;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
