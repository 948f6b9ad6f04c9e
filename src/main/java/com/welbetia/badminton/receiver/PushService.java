/*
 * Declares no members; all behaviour comes from JPush's JCommonService base.
 */
package com.welbetia.badminton.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
