package com.welbetia.badminton.ui.common

/**
 * 我的活动: the club activities the user joined, a screen of the React Native bundle, hosted the
 * way MyBalanceActivity is.
 */
class MyActivityActivity : MyBalanceActivity() {
    /**
     * Must match a component name registered in the React Native bundle.
     */
    override val componentName = "MyActivity"
}
