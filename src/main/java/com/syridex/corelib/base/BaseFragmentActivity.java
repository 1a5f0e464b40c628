package com.syridex.corelib.base;

/**
 * Base for screens that host support fragments. BaseActivity already is a support FragmentActivity
 * (RxAppCompatActivity), so this only names that role.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
