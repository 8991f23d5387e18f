/*
 * A company id and name; toString returns only the name, so showing the object shows its name.
 */
package com.taltazo.bean

data class CompanyBean(val com_id: String, val company_name: String) {
    override fun toString(): String = company_name
}
