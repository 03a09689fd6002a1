/*
 * The server stand-in's catalogue (StubServer): the categories, the home page's rails, product
 * rails, search and listing filtered by the request, search suggestions and history, and a
 * product's details, all from the data set, with each product's packs in the caller's cart.
 */
package com.evdara.stubserver

fun Routes.catalogueRoutes(store: Store) {
    val data = store.dataSet

    on("consumer/categories") {
        Reply.ok(obj("categories" to data.topCategories().map { categoryJson(data, it) }))
    }

    // The home page: the categories, then a rail of each top category's products.
    on("consumer/home/v2/rails") {
        val rails = ArrayList<Map<String, Any?>>()
        rails.add(obj("RailType" to "Categories", "Heading" to "Shop by category"))
        data.topCategories().forEach { category ->
            rails.add(obj(
                "RailType" to "Products", "Heading" to category.name,
                "Description" to "${data.productsIn(category.id).count { it.stock > 0 }} products in stock",
                "Endpoint" to "consumer/v2/rail?categoryId=${category.id}", "Source" to "home",
                "ReferenceId" to category.id.toString(), "ReferenceType" to "category",
                "SeeAllCTA" to obj("Text" to "See all", "Action" to listingAction(category)),
            ))
        }
        Reply.ok(obj("Rails" to rails))
    }

    // A rail's products: those of the category it names, in stock first.
    on("consumer/v2/rail") { call ->
        val session = call.user()
        val products = (call.int("categoryId")?.let { data.productsIn(it) } ?: data.products).filter { it.id != call.int("excludeProductId") }
        Reply.ok(obj("Products" to products.sortedBy { it.stock == 0 }.map { productJson(store, session, it) }))
    }

    // Listing and search: by category, product ids or words of the query, a page of 10 at a time.
    on("consumer/v2/search", "consumer/v3/search") { call ->
        val session = call.user()
        val found = search(data, call)
        val page = call.int("pageNo") ?: 1
        val shown = found.drop((page - 1) * PAGE).take(PAGE)
        Reply.ok(obj(
            "Products" to shown.map { productJson(store, session, it) },
            "Sections" to shown.map { obj("SectionType" to "HP_WIDGET_PRODUCT_CARD_4", "SectionId" to it.id, "SectionData" to productJson(store, session, it)) },
            "HasNextPage" to (found.size > page * PAGE),
            "TotalCartCount" to store.cart(session.user, session.outlet).size,
        ))
    }

    // Suggestions: the categories and products whose names hold the typed words.
    on("consumer/v2/autoSuggest") { call ->
        val session = call.user()
        val words = call.param("query").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        fun matches(name: String) = words.isNotEmpty() && words.all { name.lowercase().contains(it) }
        val categories = data.categories.filter { matches(it.name) }.map { category ->
            obj("id" to category.id, "name" to category.name, "type" to "CATEGORY", "productCount" to data.productsIn(category.id).size,
                "action" to listingAction(category))
        }
        val products = data.products.filter { matches(it.name) }.map { product ->
            obj("id" to product.id, "name" to product.name, "type" to "PRODUCT", "isInStock" to (product.stock > 0),
                "subtitle" to "${Store.rupees(product.price)} for ${productJson(store, session, product)["QuantityV2"]}",
                "product" to productJson(store, session, product),
                "action" to obj("ActionType" to "PRODUCT_DETAILS", "ActionData" to obj("ProductId" to product.id)))
        }
        Reply.ok(obj("sections" to listOf("Categories" to categories, "Products" to products).filter { it.second.isNotEmpty() }
            .map { (heading, list) -> obj("heading" to heading, "displayType" to "list", "referenceType" to heading.uppercase(), "suggestions" to list) }))
    }

    // The user's search history: a tapped suggestion is posted, a delete clears it.
    on("consumer/autoSuggest/history") { call ->
        val user = call.user().user
        val history = synchronized(store) { store.searches.getOrPut(user.id) { ArrayList() } }
        synchronized(store) {
            when (call.method) {
                "POST", "PUT" -> call.param("query")?.takeIf { it.isNotBlank() }?.let { history.remove(it); history.add(0, it) }
                "DELETE" -> history.clear()
            }
        }
        Reply.ok(obj("history" to history.toList()))
    }

    // A product's page: the product, its description, and a rail of its sub-category's others.
    on("consumer/productDetail") { call ->
        val session = call.user()
        val product = call.int("productId")?.let { data.product(it) } ?: throw Refused(404, "No such product")
        val category = data.categories.first { it.id == product.categoryId }
        Reply.ok(obj(
            "Product" to productJson(store, session, product),
            "TotalCartCount" to store.cart(session.user, session.outlet).size,
            "Description" to obj("Heading" to "About ${product.name}",
                "DescriptionWithTags" to "${productJson(store, session, product)["QuantityV2"]} a pack, ${product.taxPercent}% tax included. ${product.stock} packs in stock."),
            "ProductImages" to emptyList<String>(),
            "Rails" to listOf(obj("RailType" to "Products", "Heading" to "More ${category.name}",
                "Endpoint" to "consumer/v2/rail?categoryId=${category.id}&excludeProductId=${product.id}")),
        ))
    }
}

private const val PAGE = 10

/** The products a listing or search asks for, in stock first. */
fun search(data: DataSet, call: Call): List<Product> {
    val categoryIds = (call.param("categoryIds") ?: call.param("categoryId"))?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
    val productIds = call.param("productIds")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
    val words = call.param("query")?.lowercase()?.split(' ')?.filter { it.isNotBlank() }.orEmpty()
    return data.products
        .filter { categoryIds.isNullOrEmpty() || categoryIds.any { id -> it in data.productsIn(id) } }
        .filter { productIds.isNullOrEmpty() || it.id in productIds }
        .filter { product ->
            val category = data.categories.firstOrNull { it.id == product.categoryId }?.name.orEmpty()
            words.all { product.name.lowercase().contains(it) || category.lowercase().contains(it) }
        }
        .filter { call.param("onOffer") != "true" || it.mrp > it.price }
        .sortedBy { it.stock == 0 }
}

fun categoryJson(data: DataSet, category: Category): Map<String, Any?> = obj(
    "id" to category.id, "name" to category.name, "parentId" to category.parentId, "code" to "C${category.id}",
    "queryString" to "categoryIds=${category.id}",
    "children" to data.children(category.id).map { categoryJson(data, it) },
    "action" to listingAction(category),
)

/** Opens the search results (SEARCH_QUERY) for a category's products. */
fun listingAction(category: Category) = obj(
    "ActionType" to "SEARCH_QUERY",
    "ActionData" to obj("Title" to category.name, "SearchQuery" to "categoryIds=${category.id}"),
)

/** A product as the app's ProductV2 reads it: its pack, prices, stock and packs in the cart. */
fun productJson(store: Store, session: Session, product: Product): Map<String, Any?> {
    val inCart = store.cartQuantity(session.user, session.outlet, product.id)
    val size = if (product.packSize % 1.0 == 0.0) "%.0f".format(product.packSize) else product.packSize.toString()
    val perUnit = product.price / product.packSize
    val pack = "$size ${product.unit}"
    return obj(
        "Id" to product.id, "Name" to product.name,
        "Quantity" to obj("CartQuantity" to inCart, "DisplayValue" to size, "Unit" to product.unit, "MinimumOrderQuantity" to 1,
            "Label" to pack),
        "QuantityV2" to pack,
        "Price" to obj("Price" to Store.rupees(product.price), "Unit" to "/pack", "CompareAtPrice" to Store.rupees(product.mrp).takeIf { product.mrp > product.price },
            "TaxRate" to "${product.taxPercent}%"),
        "UnitPriceV2" to obj("Price" to Store.rupees(perUnit), "Unit" to "/${product.unit}"),
        "EffectiveUnitPrice" to obj("Price" to Store.rupees(perUnit), "Unit" to "/${product.unit}"),
        "DiscountMessage" to if (product.mrp > product.price) "Save ${Store.rupees(product.mrp - product.price)}" else null,
        "AvailableQty" to product.stock, "IsInStock" to (product.stock > 0),
        "EnteredCartQty" to inCart, "MaxQuantity" to product.stock, "MinQuantity" to 1,
    )
}
