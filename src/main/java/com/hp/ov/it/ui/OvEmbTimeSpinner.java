/*
 * Builds a Swing panel with three two-digit text fields for hours, minutes and seconds, plus a
 * spinner control, and keeps the time in three int fields that mirror the text. When a field gains
 * focus it becomes the active field, and the spinner moves to that field's value mirrored around
 * ms_MaxScroll. Spinner moves then step the active field up or down through IncTimeInterval and
 * DecTimeInterval. Typed text is read back through ValidateTimeInterval when a field loses focus
 * or grows past two characters. Every path that changes the stored time ends in
 * UpdateTimeInterval, which rewrites all three fields as zero-padded text.
 */
package com.hp.ov.it.ui;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Listens to its own spinner and text fields. The limits are instance fields rather than constants
 * because the three-argument constructor replaces them.
 */
public class OvEmbTimeSpinner extends JPanel 
					implements AdjustmentListener,
							KeyListener, FocusListener
{
	/**
	 * The maximum hours allowed 
	 */
	private int MAX_HOURS = 99;
	/**
	* The maximum minutes allowed
 	*/
	private int MAX_MINUTES = 59;
	/**
	* The maximum seconds allowed
 	*/
	private int MAX_SECONDS = 59;
	/**
	* The minimum  seconds allowed
	*/
	private int MIN =5;
	
	

	// the width of the Time Text fields
	private static final int TEXT_WIDTH = 3;
	
	// the max range of the scrollbar.	
	private static int ms_MaxScroll = 99;

	/**
	 * Replaces the default limits with 23 hours and a zero minimum, then shows the given values
	 * without checking them. UpdateTimeInterval pads but does not clamp, so range checks happen
	 * only on a later step or validation. Seconds is the active field until a field gains focus,
	 * so early spinner moves step seconds.
	 */
	public OvEmbTimeSpinner(int hour, int min, int sec)
	{
		this.MAX_HOURS = 23;
		this.MAX_MINUTES= 59;
		this.MAX_SECONDS =59;
		this.MIN = 0;

		m_Hour = hour;
		m_Min = min;
		m_Sec = sec;

		// set layout
		setLayout(new FlowLayout (FlowLayout.LEFT, 1, 0));

		// create spinner
		m_Spinner = new OvEmbSpinner(1, ms_MaxScroll, 1, 0,
							ms_MaxScroll + 1);
		m_Spinner.setEnabled(true);
		m_Spinner.setBackground(SystemColor.control);
		m_Spinner.addAdjustmentListener(this);

		m_EditHour= new JTextField("000", TEXT_WIDTH);
		m_EditHour.setForeground(SystemColor.textText);
		m_EditHour.setBackground(SystemColor.control);
		
		m_EditMin= new JTextField("000", TEXT_WIDTH);
		m_EditMin.setForeground(SystemColor.textText);
		m_EditMin.setBackground(SystemColor.control);
		
		m_EditSec= new JTextField("000", TEXT_WIDTH);
		m_EditSec.setForeground(SystemColor.textText);
		m_EditSec.setBackground(SystemColor.control);

		m_EditHour.addFocusListener(this);
		m_EditMin.addFocusListener(this);
		m_EditSec.addFocusListener(this);

		m_EditHour.addKeyListener(this);
		m_EditMin.addKeyListener(this);
		m_EditSec.addKeyListener(this);

	    add(m_EditHour);
		JLabel colon1 = new JLabel(":");
		colon1.setForeground(SystemColor.textText);
		colon1.setBackground(SystemColor.control);
		add(colon1); 
	    add(m_EditMin);
		add(new JLabel(":")); 
	    add(m_EditSec);
		add(m_Spinner);

		m_ActiveEdit = m_EditSec;

		UpdateTimeInterval();
	}

	/**
	 * Keeps the default limits of 99 hours and a 5 second minimum. The time starts at 00:00:00
	 * because the minimum is only enforced on a step or validation.
	 */
	public OvEmbTimeSpinner()
	{
		// set layout
		setLayout(new FlowLayout (FlowLayout.LEFT, 1, 0));

		// create spinner
		m_Spinner = new OvEmbSpinner(1, ms_MaxScroll, 1, 0,
										ms_MaxScroll + 1);
		m_Spinner.setEnabled(true);
		m_Spinner.setBackground(SystemColor.control);
		m_Spinner.addAdjustmentListener(this);

		m_EditHour= new JTextField("000", TEXT_WIDTH);
		m_EditHour.setForeground(SystemColor.textText);
		m_EditHour.setBackground(SystemColor.control);
		
		m_EditMin= new JTextField("000", TEXT_WIDTH);
		m_EditMin.setForeground(SystemColor.textText);
		m_EditMin.setBackground(SystemColor.control);
		
		m_EditSec= new JTextField("000", TEXT_WIDTH);
		m_EditSec.setForeground(SystemColor.textText);
		m_EditSec.setBackground(SystemColor.control);

		m_EditHour.addFocusListener(this);
		m_EditMin.addFocusListener(this);
		m_EditSec.addFocusListener(this);

		m_EditHour.addKeyListener(this);
		m_EditMin.addKeyListener(this);
		m_EditSec.addKeyListener(this);

	    add(m_EditHour);
		JLabel colon1 = new JLabel(":");
		colon1.setForeground(SystemColor.textText);
		colon1.setBackground(SystemColor.control);
		add(colon1); 
	    add(m_EditMin);
		add(new JLabel(":")); 
	    add(m_EditSec);
		add(m_Spinner);

		m_ActiveEdit = m_EditSec;

		UpdateTimeInterval();
	}

	/**
	 * Caps the total to the hour limit, then splits it into hours, minutes and seconds. With
	 * MAX_HOURS 23, anything from 86400 up becomes 86399, shown as 23:59:59, and 3725 becomes
	 * 01:02:05. The minimum-seconds rule is not applied here.
	 */
	public void SetTimeInterval(int seconds)
	{
		// keep the hours within MAX_HOURS
		if (seconds >= (MAX_HOURS + 1) * 3600) seconds = (MAX_HOURS + 1) * 3600 - 1;

		m_Hour = seconds / 3600;
		seconds %= 3600; 
		m_Min = seconds / 60;
		m_Sec = seconds % 60;

		UpdateTimeInterval();

	}

	/**
	 * Totals the stored fields, so text typed but not yet validated is not counted.
	 */
	public int GetTimeInterval()
	{
		return (m_Hour * 3600) + (m_Min * 60) + m_Sec;
	}
	
	/**
	 * Gives the same total in milliseconds, computed in int and then widened. At the 99 hour cap
	 * the largest value is 359999000.
	 */
	public long getTime()
	{
		return (m_Hour * (3600000)) + (m_Min * (60 * 1000)) + m_Sec * 1000;
	}
	
	/**
	 * Does the same split as SetTimeInterval, using subtraction. UpdateTimeInterval then replaces
	 * the unpadded text set below with two-digit text.
	 */
	public void setTime(int sec) 
	{
		if (sec >= (MAX_HOURS + 1) * 3600) sec = (MAX_HOURS + 1) * 3600 - 1;
		m_Hour = sec / 3600;
		sec = sec - m_Hour * 3600;
		
		m_Min = sec / 60;
		sec = sec - m_Min * 60;
		
		m_Sec = sec;
		
		m_EditHour.setText(String.valueOf(m_Hour));
		m_EditMin.setText(String.valueOf(m_Min));
		m_EditSec.setText(String.valueOf(m_Sec));
		
		UpdateTimeInterval();
	}

	/**
	* Increments the timer with the associated time component
	*/
	private void IncTimeInterval()
	{
		// The active field's text is parsed first, so digits typed but not yet validated become
		// the base of the step; unparseable text leaves the stored value as it is. Steps clamp at
		// the limits instead of wrapping, so 59 seconds plus one stays 59.
		if (m_ActiveEdit == m_EditHour)
		{
			String hour = m_ActiveEdit.getText();

			try {
				m_Hour = Integer.parseInt(hour);
			} catch (NumberFormatException e1) { }

			m_Hour++;

			if (m_Hour > MAX_HOURS) 
				m_Hour = MAX_HOURS;
			else if (m_Hour < 0)
				m_Hour = 0;
		}
		else 
		if (m_ActiveEdit == m_EditMin)
		{
			String min = m_ActiveEdit.getText();

			try {
				m_Min = Integer.parseInt(min);
			} catch (NumberFormatException e1) { }

			m_Min++;

			if (m_Min > MAX_MINUTES)
				m_Min = MAX_MINUTES;
			else if (m_Min < 0)
				m_Min = 0;
		}
		else 
		if (m_ActiveEdit == m_EditSec)
		{
			String sec = m_ActiveEdit.getText();

			try {
				m_Sec = Integer.parseInt(sec);
			} catch (NumberFormatException e1) { }

			m_Sec ++;

			if (m_Sec > MAX_SECONDS)
				m_Sec = MAX_SECONDS;
			else if (m_Sec < 0)
				m_Sec= 0;
		}
		// If hours and minutes are zero and seconds are below MIN, seconds are raised to MIN,
		// whichever field was stepped. With MIN 5, stepping 00:00:03 up gives 00:00:05.
		if ((m_Hour == 0) && (m_Min==0) && (m_Sec < MIN))
		{
			m_Sec = MIN;
		}
		UpdateTimeInterval();
	}

	/**
	* Decrements the timer with the associated time component
 	*/
	private void DecTimeInterval()
	{
		// Mirrors IncTimeInterval. With MIN 5, stepping seconds down from 00:00:05 yields 4, which
		// the check below lifts back to 5.
		if (m_ActiveEdit == m_EditHour)
		{
			String hour = m_ActiveEdit.getText();

			try {
				m_Hour = Integer.parseInt(hour);
			} catch (NumberFormatException e1) { }

			m_Hour--;

			if (m_Hour > MAX_HOURS)
				m_Hour = MAX_HOURS;
			else if (m_Hour < 0)
				m_Hour = 0;
		}
		else 
		if (m_ActiveEdit == m_EditMin)
		{
			String min = m_ActiveEdit.getText();

			try {
				m_Min = Integer.parseInt(min);
			} catch (NumberFormatException e1) { }

			m_Min--;

			if (m_Min > MAX_MINUTES)
				m_Min = MAX_MINUTES;
			else if (m_Min < 0)
				m_Min = 0;
		}
		else 
		if (m_ActiveEdit == m_EditSec)
		{
			String sec = m_ActiveEdit.getText();

			try {
				m_Sec = Integer.parseInt(sec);
			} catch (NumberFormatException e1) { }

			m_Sec--;

			if (m_Sec > MAX_SECONDS)
				m_Sec = MAX_SECONDS;
			else if (m_Sec < 0)
				m_Sec = 0;
		}
		if ((m_Hour == 0) && (m_Min==0) && (m_Sec < MIN))
		{
			m_Sec = MIN;
		}

		UpdateTimeInterval();
	}

	/**
	* Updates the actual timer when the time has been changed
	*/
	private void UpdateTimeInterval()
	{
		// Prefixing "00" and keeping the last two characters pads each value to two digits: 7
		// gives "007" and then "07", and 45 gives "0045" and then "45".
		String temp_str;

		// insert hours into the edit box
		temp_str = new StringBuffer("00").append(m_Hour).toString();
		m_EditHour.setText(temp_str.substring(temp_str.length() - 2));

		// insert minutes into the edit box
		temp_str = new StringBuffer("00").append(m_Min).toString();
		m_EditMin.setText(temp_str.substring(temp_str.length() - 2));

		// insert seconds into the edit box
		temp_str = new StringBuffer("00").append(m_Sec).toString();
		m_EditSec.setText(temp_str.substring(temp_str.length() - 2));
	}

	/**
	* Validates the time interval against the text box input
	*/
	private void ValidateTimeInterval()
	{
		// Reads each field the same way: empty text counts as 0, other unparseable text keeps the
		// stored value, and the result is clamped into range. For example, minutes "75" become 59
		// and "" becomes 0.
		int temp_value;

		// validate hours
		try {
			temp_value = Integer.parseInt(m_EditHour.getText());
		} catch (NumberFormatException e1) {
			if (m_EditHour.getText().length() == 0)
				temp_value = 0;
			else
				temp_value = m_Hour;
		}

		if (temp_value < 0)
			temp_value = 0;

		else if (temp_value > MAX_HOURS)
			temp_value = MAX_HOURS;

		m_Hour = temp_value;

		// validate minutes
		try {
			temp_value = Integer.parseInt(m_EditMin.getText());
		} catch (NumberFormatException e1) {
			if (m_EditMin.getText().length() == 0)
				temp_value = 0;
			else
				temp_value = m_Min;
		}

		if (temp_value < 0)
			temp_value = 0;

		else if (temp_value > MAX_MINUTES)
			temp_value = MAX_MINUTES;

		m_Min = temp_value;

		// validate seconds
		try {
			temp_value = Integer.parseInt(m_EditSec.getText());
		} catch (NumberFormatException e1) {
			if (m_EditSec.getText().length() == 0)
				temp_value = 0;
			else
				temp_value = m_Sec;
		}

		if (temp_value < 0)
			temp_value = 0;
		else if (temp_value > MAX_SECONDS)
			temp_value = MAX_SECONDS;

		m_Sec = temp_value;

		// The minimum is applied only after all three fields are read, so 00:00:02 entered by hand
		// ends as MIN seconds.
		if ((m_Hour == 0) && (m_Min==0) && (m_Sec < MIN))
		{
			m_Sec = MIN;
		}
		UpdateTimeInterval();
	}

	public void focusGained(FocusEvent e) 
	{
		// The cast holds because only the three text fields register this listener.
		m_ActiveEdit = (JTextField) e.getSource();

		// update scroller
		String text = m_ActiveEdit.getText();
		int val;

		try {
			val = Integer.parseInt(text);
		} catch (NumberFormatException e1) {
			val = 0;
		}

		// The spinner runs opposite to the displayed number: a field showing 07 puts it at 99 - 7
		// = 92. m_ScrollVal is stored before setValue, so any resulting adjustment compares equal
		// and steps nothing.
		m_ScrollVal = ms_MaxScroll - val;

		m_Spinner.setValue(m_ScrollVal);
	}

	public void focusLost(FocusEvent e) 
	{
		// Leaving any field validates all three, which reads back text typed into it.
		ValidateTimeInterval();
	}

	/**
	* Increments or decrements the active time component
	* when the spinner is moved
	*/

	public void adjustmentValueChanged(AdjustmentEvent e) 
	{
		int scrollval = m_Spinner.getValue();
		int displayval = ms_MaxScroll - scrollval;

		// An unchanged value means nothing moved relative to the stored value, so nothing is
		// stepped. A higher value decrements and a lower one increments, matching the inverted
		// mapping in focusGained: moving from 92 to 93 turns 07 into 06.
		if (m_Spinner.getValue() == m_ScrollVal)
			return;

		if (scrollval > m_ScrollVal)
			DecTimeInterval();
		else
			IncTimeInterval();

		m_ScrollVal = scrollval;

		// Focus returns to the active field with its text selected, so typing replaces it.
		m_ActiveEdit.requestFocus();
		m_ActiveEdit.selectAll();
	}

	public void keyTyped(KeyEvent e) 
	{
	}

	public void keyPressed(KeyEvent e) 
	{
		
	}

	/**
	 * Works on the active field rather than the event source; focusGained has already set it to
	 * the field being typed in. The spinner is resynced the same way as in focusGained.
	 */
	public void keyReleased(KeyEvent e) 
	{
		// update scroller
		String text = m_ActiveEdit.getText();
		int val;

		try {
			val = Integer.parseInt(text);
		} catch (NumberFormatException e1) {
			val = 0;
		}

		m_ScrollVal = ms_MaxScroll - val;

		m_Spinner.setValue(m_ScrollVal);


		// A third character forces validation: "07" followed by 1 becomes "071", which is read as
		// 71 minutes and clamped to 59.
		if(m_ActiveEdit.getText().length() > 2) 
			ValidateTimeInterval();

	}

	/**
	 * m_ActiveEdit is the field the spinner steps. It only ever holds one of these three fields.
	 */
	private JTextField m_EditHour;
	private JTextField m_EditMin;
	private JTextField m_EditSec;
	private JTextField m_ActiveEdit;

	private int m_Min;
	private int m_Hour;
	private int m_Sec;
	/**
	 * m_ScrollVal is the last spinner value this class set or handled, and the reference for
	 * deciding step direction.
	 */
	private int m_ScrollVal;

	// the scrollbar
	private OvEmbSpinner m_Spinner;


	/**
	 * Shows a demo frame 300 by 200, centred by offsetting half its size from the screen centre.
	 */
	public static void main(String args[]) {

		JFrame frame = new JFrame("TESTING");
		frame.setForeground(SystemColor.textText);
		frame.setBackground(SystemColor.control);

		frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.X_AXIS));

		OvEmbTimeSpinner testInstance = new OvEmbTimeSpinner();
		frame.getContentPane().add(testInstance);


		frame.setSize(300, 200);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setLocation((screenSize.width/2) - 150,
					(screenSize.height/2) - 100);
		frame.show();
	} 
}
