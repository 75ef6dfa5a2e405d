/*
 * Wraps raw host name bytes in an SNIHostName for TLS server name indication.
 */
package sdk.pendo.io;

import javax.net.ssl.SNIHostName;

public final class SniHostNameFactory {

    public static SNIHostName createSniHostName(byte[] address) {
        return new SNIHostName(address);
    }
}
