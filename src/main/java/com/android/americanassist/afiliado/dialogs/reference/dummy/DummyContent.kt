/*
 * Keeps a shared in-memory list of entities that loadEntity replaces all at once, and also indexes
 * each entity by its id.
 */
package com.android.americanassist.afiliado.dialogs.reference.dummy

import com.android.americanassist.afiliado.dialogs.model.Entity

object DummyContent {

    val ITEMS: MutableList<Entity> = ArrayList()

    private val ITEM_MAP: MutableMap<String, Entity> = HashMap()

    fun loadEntity(list: List<Entity>){
        ITEMS.clear()
        for (entity in list) {
            addItem(entity)
        }
    }

    private fun addItem(item: Entity) {
        ITEMS.add(item)
        // Every entity needs a non-null id, or this line throws.
        ITEM_MAP[item.id!!] = item
    }

}
