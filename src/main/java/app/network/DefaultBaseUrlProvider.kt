package app.network

class DefaultBaseUrlProvider : BaseUrlProvider {

    /**
     * Never read; getBaseUrl returns the system property "trip.api.url", or a fixed value without
     * it.
     */
    private var baseUrl: String = ""


    override fun getBaseUrl(): String {
        return System.getProperty("trip.api.url", "https://api.service.example:1344")
    }
}
