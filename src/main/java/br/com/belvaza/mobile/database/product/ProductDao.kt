/*
 * Declares a lookup of product entities for a given string id.
 */
package br.com.belvaza.mobile.database.product

import br.com.belvaza.mobile.database.travel.entity.ProductEntity

interface ProductDao {

    fun getProducts(id: String): List<ProductEntity>
}
