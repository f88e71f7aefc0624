/*
 * Class with no members, used as the type of a product's extra field.
 */
package app.trip.products

class ProductExtra
