package com.ixvazo.mall.newpage.base;

/**
 * Told by the older login screen (Activity_Login) when the login it was opened for succeeded.
 */
public interface LoginInterface {
    void loginSucess();
}
