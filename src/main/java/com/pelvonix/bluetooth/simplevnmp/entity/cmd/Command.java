/*
 * Base for command messages: adds to Head only off_command, offset 10, from which subclasses count
 * their @Serialize field offsets.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.cmd;

import com.pelvonix.bluetooth.simplevnmp.entity.Head;

/**
 * 
 * 命令基类
 * 
 *
 */
public class Command extends Head {

	private static final long serialVersionUID = 5318324846650956396L;

	public Command() {
	
	}

	/**
	 * 命令开始偏移量
	 */
	protected static final int off_command = 10;

	@Override
	public String toString() {
		return super.toString();
	}

}
