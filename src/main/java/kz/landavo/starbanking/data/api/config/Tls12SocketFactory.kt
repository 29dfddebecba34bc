/*
 * Makes TLS sockets through a wrapped SSLSocketFactory and narrows their protocols before handing
 * them out. Every createSocket overload passes its arguments unchanged to the delegate and sends
 * the new socket through patch. The two cipher-suite queries answer straight from the delegate.
 */
package kz.landavo.starbanking.data.api.config

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps a socket factory so that every socket it makes has TLS 1.2 enabled, which API 19 and below
 * support but leave off.
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    private fun patch(socket: Socket): Socket {
        // This replaces the enabled list rather than adding to it, so the socket offers TLS 1.2
        // alone. A socket that is not an SSLSocket passes through untouched.
        if (socket is SSLSocket) socket.enabledProtocols = arrayOf(TLS_V12)
        return socket
    }

    private companion object {
        const val TLS_V12 = "TLSv1.2"
    }
}
