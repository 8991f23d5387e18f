/*
 * Holds an optional list of CompanyBean entries, which is null by default.
 */
package com.taltazo.bean

data class CompanyInfo(
    val company_list: List<CompanyBean>? = null
)
