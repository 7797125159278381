// Stand-in for RongCloud IMKit's io.rong.imkit.userinfo.UserDataProvider: the app's provider of user
// info for an IM user id.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
