// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface), which the registry does not
// serve and whose native core cannot run here: setAlias only records the alias this device would be
// pushed to.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
