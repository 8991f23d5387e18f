package com.taltazo.bean

/**
 * Type 0 is both the default and a real view type, so an unset type cannot be told apart.
 */
data class PatientAttrBean(
    val attr_type: Int = 0,//	运动视图类型outmost = 0 肌路肌力 innermost = 1 身体活动数据 middle = 2 训练效果评估 九宫格图
    val attr_value: String? = null,//	视图数据
    val create_by: String? = null,//	创建人
    val create_time: String? = null,//	创建时间
    val patient_attr_id: String? = null,//	ID
    val state: Int? = null,//	状态 1：启用；0：禁用
)
