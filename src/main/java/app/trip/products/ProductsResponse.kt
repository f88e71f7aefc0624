package app.trip.products

/*{
	"pickup" : [
		{
			"invoice" : "53776349676",
			"weight" : 3.0,
			"width" : 3.1,
			"height" : 2.2,
			"description"  : "Lorem ipsum dolor sit amet, voluptatem quis. Ex sit officiis incorrupte. Esse tollit evertitur ei est, facilis assueverit."
			"value" : 300.0,
			"emission_date" : "2018 08 13",
			"extra": {}

		},
	],

	"deliver" : [
		{
			"invoice" : "999999",
			"weight" : 4,
			"width" : 200,
			"height" : 200,
			"description" : "Lorem ipsum dolor sit amet, voluptatem quis. Ex sit officiis incorrupte. Esse tollit evertitur ei est, facilis assueverit.",
			"value" : 200.5,
			"emission_date" : "2018 08 13",
			"extra": {}
		}
	]
}*/
data class ProductsResponse(
        var pickup: List<ProductResponse>?,
        var deliver: List<ProductResponse>?
)
