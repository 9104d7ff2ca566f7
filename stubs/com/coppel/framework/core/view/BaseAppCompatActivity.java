// Stand-in for the base activity of the app framework that hosts this library; that framework is not
// served by any registry. It adds nothing: all that BrAppCompatActivity calls comes from AppCompatActivity.
package com.coppel.framework.core.view;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompatActivity extends AppCompatActivity {
}
