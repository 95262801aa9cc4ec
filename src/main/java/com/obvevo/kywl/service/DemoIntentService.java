package com.obvevo.kywl.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;

import unnamed.SpUtil;

/**
 * Receives the Getui client id and keeps it in SpUtil "CLIENT_ID", which login, register and
 * getHome send as pushClientid.
 */
public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        SpUtil.putString("CLIENT_ID", clientId);
    }
}
