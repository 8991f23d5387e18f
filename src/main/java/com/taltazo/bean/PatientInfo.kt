/*
 * Holds one patient's profile as nullable fields that all default to null, plus a list of
 * attribute beans. isHasPathology works out its flag from that list on every read and never stores
 * it.
 */
package com.taltazo.bean

/**
 * Only group_id, update_by and update_time are var, so only they can change after construction; as
 * a data class, equals, hashCode and copy cover all 26 constructor properties, attr_list included.
 */
data class PatientInfo(val patient_name: String? = null, //姓名
                       val gender: Int ? = null,         //性别
                       val id_number: String ? = null,   //身份证号
                       val height: String ? = null,      //身高
                       val weight: String ? = null,      //体重
                       val marital_status: Int ? = null,  //婚姻状况
                       val company_name: String ? = null,  //所在单位
                       val com_id: String ? = null,       //公司编号
                       val user_id: String ? = null,      //患者编号
                       val real_name: String ? = null,    //用户姓名
                       var group_id: String ? = null,      //组编号
                       val area_id: String ? = null,     //区域
                       val attr_list: List<PatientAttrBean>? = null,
                       val birth_date: String ? = null,   //生日
                       val city_id: String ? = null,  //城市
                       val create_by: String ? = null,   //创建人
                       val create_time: String ? = null,  //创建时间
                       val head_image_url: String ? = null,  //头像地址
                       val history_before: String ? = null,   //既往病史
                       val history_family: String ? = null,   //家族史
                       val menses_state: String ? = null,     //月经状态
                       val mobile: String ? = null,           //电话
                       val nike_name: String ? = null,        //昵称
                       val province_id: String ? = null,      //省
                       var update_by: String ? = null,        //修改人
                       var update_time: String ? = null      //修改时间
            ) {
    // True when any attribute has type 100
    val isHasPathology: Boolean
        get() {
            // A null or empty list gives false, and this null check also smart-casts attr_list to
            // non-null for the loop below.
            if (attr_list.isNullOrEmpty()) {
                return false
            }
            // Stops at the first match, so attribute types 3, 100, 7 return true at the second
            // element.
            for (bean in attr_list) {
                if (bean.attr_type == 100) {
                    return true
                }
            }
            return false
        }
}
