package com.solbebex.mikeherasimov.nouncraft.ui;

/**
 * Host-activity hook receiving the zero-based index of a tapped main-menu entry.
 */
public interface MenuItemListener {
    public void onMenuItemSelected(int item);
}
