/*
 * Holds one attribute entry by type and name, with an optional value and an optional locally
 * picked media item.
 */
package com.taltazo.bean

import com.luck.picture.lib.entity.LocalMedia

data class AttrListBean(
    var curative_effect_attr_id: String? = null,
    var attr_type: String,
    var attr_name: String,
    var attr_value: String? = null,
    var localData: LocalMedia? = null,
)
