package app.trip.products

/*{
	"invoice" : "53776349676",
	"weight" : 3.0,
	"width" : 3.1,
	"height" : 2.2,
	"depth" : 4.4,
	"description"  : "Lorem ipsum dolor sit amet, voluptatem quis. Ex sit officiis incorrupte. Esse tollit evertitur ei est, facilis assueverit."
	"value" : 300.0,
	"emission_date" : "2018 08 13",
	"extra": {}

},*/

data class ProductResponse(
        var invoice: String?,
        var weight: Float,
        var width: Float,
        var height: Float,
        var depth: Float,
        var description: String?,
        var value: Float,
        var emission_date: String?,
        var extra: ProductExtra?
)
