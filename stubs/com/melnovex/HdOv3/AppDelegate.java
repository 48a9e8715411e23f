// Stand-in for the HdOv3 engine's base activity, which is not part of this project.
package com.melnovex.HdOv3;

public class AppDelegate extends android.app.Activity
{
}
