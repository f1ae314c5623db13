/*
 * Started service that switches on push delivery, logs the device registration id and reports an
 * app start to the push agent; onBind returns null, so it cannot be bound.
 */
package com.jalrodex.moku;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class MyService extends Service {
    public MyService() {
    }
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, skips the push setup.
        if(intent!=null){
            Log.e("moku","有推送！");
            PushAgent.getInstance(this).enable();
            UmengRegistrar.getRegistrationId(this);
            String device_token = UmengRegistrar.getRegistrationId(this);
            Log.e("moku","device_token="+device_token);
            PushAgent.getInstance(this).onAppStart();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
