/*
 * Adds display helpers to a browser message line: a compact string of status flag characters, date
 * and time text built from the stored time, and tests for annotations, escalation, instructions
 * and operator actions. updateFrom refreshes the action, annotation and instruction fields from
 * another line and reports whether anything changed. Every method is synchronized on the line
 * itself, and several results depend on the global OvEmbParams.SERVER setting.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbParams;

public class OvEmbViewerBrowserLine extends OvEmbBrowserLine
{
	public OvEmbViewerBrowserLine()
	{
	}

	public OvEmbViewerBrowserLine(String Id, String Text, String Object, String Application, String Group, byte Severity, int Time, byte AutoActionAnnotation, byte OperActionAnnotation, byte InstructionType, String Instruction, byte Unmatched, String NodeName, byte AutoActionFlag, byte OperActionFlag, String Subproduct, boolean OperActionDefined, boolean IsMisc, byte EscalateFlag, byte AssignFlag)
	{
		super(Id, Text, Object, Application, Group, Severity, Time, AutoActionAnnotation, OperActionAnnotation, InstructionType, Instruction, Unmatched, NodeName, AutoActionFlag, OperActionFlag, Subproduct, OperActionDefined, IsMisc, EscalateFlag, AssignFlag);
	}

	/**
	 * Builds one character per column in a fixed order: assignment (server only), unmatched,
	 * instructions, automatic action, operator action, annotations, and escalation (server only).
	 * That gives five characters on a client and seven on a server. Example on a client: unmatched
	 * 1, no instruction text, automatic flag 2, operator flag 0 with an action defined and both
	 * annotations zero give X-FX-.
	 */
	public synchronized String getFlagsString()
	{
		String s = new String();
		if (OvEmbParams.SERVER) {
			// Assign flag 1 shows O, 2 shows X, and any other value shows a dash.
			switch (getAssignFlag()) {
			case 1:
				s = new StringBuffer(String.valueOf(s)).append("O").toString();
				break;
			case 2:
				s = new StringBuffer(String.valueOf(s)).append("X").toString();
				break;
			case 0:
			default:
				s = new StringBuffer(String.valueOf(s)).append("-").toString();
				break;
			}
		}
		if (getUnmatched() != 0)
			s = new StringBuffer(String.valueOf(s)).append("X").toString();
		else
			s = new StringBuffer(String.valueOf(s)).append("-").toString();
		if (hasInstructions())
			s = new StringBuffer(String.valueOf(s)).append("X").toString();
		else
			s = new StringBuffer(String.valueOf(s)).append("-").toString();
		// Flag 2 shows F, 8 shows R, 9 shows S, and all other values show a dash.
		switch (getAutoActionFlag()) {
		case 2:
			s = new StringBuffer(String.valueOf(s)).append("F").toString();
			break;
		case 8:
			s = new StringBuffer(String.valueOf(s)).append("R").toString();
			break;
		case 9:
			s = new StringBuffer(String.valueOf(s)).append("S").toString();
			break;
		case 0:
		case 1:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		default:
			s = new StringBuffer(String.valueOf(s)).append("-").toString();
			break;
		}
		switch (getOperActionFlag()) {
		case 2:
			s = new StringBuffer(String.valueOf(s)).append("F").toString();
			break;
		case 8:
			s = new StringBuffer(String.valueOf(s)).append("R").toString();
			break;
		case 9:
			s = new StringBuffer(String.valueOf(s)).append("S").toString();
			break;
		case 0:
		case 1:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		default:
			// Unlike the automatic column, an operator flag other than 2, 8 or 9 still shows X
			// when an operator action is defined.
			if (hasOpAction())
				s = new StringBuffer(String.valueOf(s)).append("X").toString();
			else
				s = new StringBuffer(String.valueOf(s)).append("-").toString();
			break;
		}
		if (hasAnnotations())
			s = new StringBuffer(String.valueOf(s)).append("X").toString();
		else
			s = new StringBuffer(String.valueOf(s)).append("-").toString();
		if (OvEmbParams.SERVER)
			switch (getEscalateFlag()) {
			case 1:
				s = new StringBuffer(String.valueOf(s)).append("T").toString();
				break;
			case 2:
				s = new StringBuffer(String.valueOf(s)).append("E").toString();
				break;
			case 0:
			default:
				s = new StringBuffer(String.valueOf(s)).append("-").toString();
				break;
			}
		return s;
	}

	public synchronized String getDateString()
	{
		return OvEmbDateTime.getDateString(getTime());
	}

	public synchronized String getTimeString()
	{
		return OvEmbDateTime.getTimeString(getTime());
	}

	public synchronized boolean updateFrom(OvEmbBrowserLine bLine)
	{
		// Copies only the six action, annotation and instruction fields, each one only when it
		// differs, and returns true if at least one of them changed.
		boolean result = false;
		if (getAutoActionAnnotation() != bLine.getAutoActionAnnotation()) {
			setAutoActionAnnotation(bLine.getAutoActionAnnotation());
			result = true;
		}
		if (getOperActionAnnotation() != bLine.getOperActionAnnotation()) {
			setOperActionAnnotation(bLine.getOperActionAnnotation());
			result = true;
		}
		if (getInstructionType() != bLine.getInstructionType()) {
			setInstructionType(bLine.getInstructionType());
			result = true;
		}
		// This line's instruction must be non-null here, because equals is called on it.
		if (!getInstruction().equals(bLine.getInstruction())) {
			setInstruction(bLine.getInstruction());
			result = true;
		}
		if (getAutoActionFlag() != bLine.getAutoActionFlag()) {
			setAutoActionFlag(bLine.getAutoActionFlag());
			result = true;
		}
		if (getOperActionFlag() != bLine.getOperActionFlag()) {
			setOperActionFlag(bLine.getOperActionFlag());
			result = true;
		}
		return result;
	}

	public synchronized boolean hasAnnotations()
	{
		if (getAutoActionAnnotation() == 0 && getOperActionAnnotation() == 0)
			return false;
		else
			return true;
	}

	public synchronized boolean hasBeenEscalated()
	{
		if (getEscalateFlag() != 0)
			return true;
		else
			return false;
	}

	public synchronized boolean hasInstructions()
	{
		// On a client the test is for non-empty instruction text; on a server it is for a nonzero
		// instruction type.
		if (!OvEmbParams.SERVER) {
			if (getInstruction() != null && getInstruction().length() > 0)
				return true;
			else
				return false;
		}
		if (getInstructionType() != 0)
			return true;
		else
			return false;
	}

	public synchronized boolean hasOpAction()
	{
		return getOperActionDefined();
	}
}
