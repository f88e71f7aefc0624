package app.network

class DefaultBaseUrlProvider : BaseUrlProvider {

    /**
     * Never read; getBaseUrl returns a fixed value instead.
     */
    private var baseUrl: String = ""


    override fun getBaseUrl(): String {
        return "https://api.service.example:1344"
    }
}
