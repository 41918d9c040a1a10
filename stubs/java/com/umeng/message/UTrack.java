// Stand-in for UMeng push's UTrack: holds the callback type of alias binding.
package com.umeng.message;

public final class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }
}
