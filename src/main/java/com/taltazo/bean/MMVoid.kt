package com.taltazo.bean

/*
*
* 实现一个Void类，
* 当我们需要传入一个类型参数，
* 但不需要任何内容时使用
*
* */
class MMVoid
