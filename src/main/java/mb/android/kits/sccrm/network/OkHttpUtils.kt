/*
 * Makes an OkHttp builder speak TLS 1.2 on API 16 to 21. It builds a TLSv1.2 SSLContext over the
 * platform's default trust manager and wraps that context's socket factory in Tls12SocketFactory,
 * which switches on TLS 1.2 for each SSL socket it creates. It also sets the connection specs. On
 * other API levels the builder comes back untouched, and a failure during setup is only logged.
 */
package mb.android.kits.sccrm.network

import android.os.Build
import android.util.Log
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

object OkHttpUtils {

    /**
     * Android 4.1 to 5.0 support TLS 1.2 but do not enable it: there the client's sockets get it
     * switched on, and TLS 1.2 is offered first.
     */
    fun enableTls12OnPreLollipop(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.JELLY_BEAN..Build.VERSION_CODES.LOLLIPOP) {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the system's default CA certificates.
                trustManagerFactory.init(null as KeyStore?)
                // first throws if no X509TrustManager exists, and the catch below takes it; OkHttp
                // needs this trust manager beside the factory to check certificate chains.
                val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, arrayOf(trustManager), null)
                builder.sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), trustManager)
                // OkHttp tries the specs in order: COMPATIBLE_TLS is the fallback when the first
                // handshake fails, and without CLEARTEXT plain http requests would be refused.
                builder.connectionSpecs(listOf(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build(),
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT))
            } catch (e: Exception) {
                // Anything set on the builder before the failure stays set, and the client is
                // still built.
                Log.e("OkHttpUtils", "Error while setting TLS 1.2", e)
            }
        }
        return builder
    }

    /**
     * Hands out the delegate's sockets with TLS 1.2 enabled.
     */
    private class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
        /**
         * Cipher suites pass straight through from the delegate; only the enabled protocols
         * change.
         */
        override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

        override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

        /**
         * Layers TLS over an existing socket, such as a proxy tunnel; autoClose decides whether
         * closing the TLS socket closes the one beneath it.
         */
        override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
            enableTls12(delegate.createSocket(s, host, port, autoClose))

        override fun createSocket(host: String, port: Int): Socket = enableTls12(delegate.createSocket(host, port))

        override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
            enableTls12(delegate.createSocket(host, port, localHost, localPort))

        override fun createSocket(host: InetAddress, port: Int): Socket = enableTls12(delegate.createSocket(host, port))

        override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
            enableTls12(delegate.createSocket(address, port, localAddress, localPort))

        /**
         * Sockets that are not SSLSocket come back unchanged; SSL sockets can then only use TLS
         * 1.2, so a server without it fails the handshake.
         */
        private fun enableTls12(socket: Socket): Socket {
            (socket as? SSLSocket)?.enabledProtocols = arrayOf("TLSv1.2")
            return socket
        }
    }
}
