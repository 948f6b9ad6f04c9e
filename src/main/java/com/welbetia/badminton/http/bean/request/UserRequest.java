/*
 * Request body for profile fields (nickname, avatar, credential, sex, location); each setter
 * stores one value and returns this for chaining, and getUrl returns an empty string. Fields left
 * unset stay null.
 */
package com.welbetia.badminton.http.bean.request;

public class UserRequest extends BaseRequest {

    public String nickName;
    public String avatar;
    public String credential;
    public String sex;
    public String location;

    public UserRequest setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public UserRequest setCredential(String credential) {
        this.credential = credential;
        return this;
    }

    public UserRequest setLocation(String location) {
        this.location = location;
        return this;
    }

    public UserRequest setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserRequest setSex(String sex) {
        this.sex = sex;
        return this;
    }

    @Override
    public String getUrl() {
        return "";
    }
}
