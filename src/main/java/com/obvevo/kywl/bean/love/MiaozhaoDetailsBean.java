package com.obvevo.kywl.bean.love;

public class MiaozhaoDetailsBean {

}
