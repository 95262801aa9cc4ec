package com.obvevo.kywl.service;

import com.igexin.sdk.PushService;

/**
 * The app's Getui push service, started by PushManager.initialize in BaseApplicaton.
 */
public class DemoPushService extends PushService {
}
