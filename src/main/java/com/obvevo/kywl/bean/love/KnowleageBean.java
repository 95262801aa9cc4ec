package com.obvevo.kywl.bean.love;

public class KnowleageBean {

}
