package sk.o2.net

import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's own IP address, as far as the device knows it. */
interface IpAddressProvider {
    fun ipAddress(): String?
}

class IpAddressProviderImpl : IpAddressProvider {
    override fun ipAddress(): String? =
        runCatching {
            NetworkInterface.getNetworkInterfaces().toList()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
                ?.hostAddress
        }.getOrNull()
}
