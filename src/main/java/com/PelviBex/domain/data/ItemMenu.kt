/*
 * Menu entry model that pairs an image Int id and a title string Int id with the kind of action
 * the entry stands for.
 */
package com.pelvibex.domain.data

data class ItemMenu(
        val idImage: Int = 0,
        val idTitleString: Int = 0,
        val menuType : MENU_TYPE? = null
){

        /**
         * Nullable in ItemMenu, so an entry can exist without any action type.
         */
        enum class MENU_TYPE{

                SUBSCRIPTION,
                FAVOURITES,
                SETTINGS,
                ABOUT,
                WEBSITE
        }
}
