// Stand-in for the holder of the maker's hidden panel address. It gives the panel address from the
// system property `panel.url` (set by tests and the start to the stand-in server on 127.0.0.1).
package unnamed

object hostdns {
    @JvmStatic
    fun panelurl(): String = System.getProperty("panel.url", "http://127.0.0.1:8080/")

    @JvmStatic
    fun xplay(): String = System.getProperty("panel.path", "config.php")
}
