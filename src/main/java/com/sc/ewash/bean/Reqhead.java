/*
 * Request header carrying a command number and a menu type.
 */
package com.sc.ewash.bean;

public class Reqhead {

	private int cmd;

	private int menuType;

	/**
	 * This constructor leaves menuType at its default of 0.
	 */
	public Reqhead(int cmd) {
		this.cmd = cmd;
	}

	/**
	 * The arguments come in the order menuType, cmd, the reverse of the field order.
	 */
	public Reqhead(int menuType, int cmd) {
		this.cmd = cmd;
		this.menuType = menuType;
	}

	public int getCmd() {
		return cmd;
	}

	public int getMenuType() {
		return menuType;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public void setMenuType(int menuType) {
		this.menuType = menuType;
	}
}
