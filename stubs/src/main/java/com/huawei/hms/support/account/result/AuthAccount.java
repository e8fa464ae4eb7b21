package com.huawei.hms.support.account.result;

/** Stand-in for the phone vendor's sign-in service's account (not served here): see README. */
public class AuthAccount {
}
