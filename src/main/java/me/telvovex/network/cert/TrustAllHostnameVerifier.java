/*
 * Hostname check that hands each host and session to the default verifier of HttpsURLConnection
 * and returns its verdict unchanged.
 */
package me.telvovex.network.cert;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 描述：域名认证，交由平台默认的域名校验
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
