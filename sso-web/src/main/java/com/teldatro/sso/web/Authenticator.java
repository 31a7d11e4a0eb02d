/*
 * Lazily created singleton that holds one ClientInfo per thread. The interceptor sets it before a
 * request runs and removes it afterward, and getUser reads the current user in between.
 */
package com.teldatro.sso.web;

/**
 * Authenticator
 *
 * 鉴权器
 */
public class Authenticator {

    private static Authenticator instance;

    private ThreadLocal<ClientInfo> currentClient = new ThreadLocal<>();

    public ClientInfo getCurrentClient() {
        return currentClient.get();
    }

    public void setCurrentClient(ClientInfo clientInfo) {
        currentClient.set(clientInfo);
    }

    public void removeCurrentClient() {
        currentClient.remove();
    }

    private Authenticator() {

    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized Authenticator getInstance() {
        if (instance == null) {
            instance = new Authenticator();
        }
        return instance;
    }

    public static UserPojo getUser() {
        ClientInfo currentClient = getInstance().getCurrentClient();

        // Returns null outside an authenticated request, when no client is bound to the thread.
        return currentClient == null ? null : currentClient.getUser();
    }

}
