package com.sap.rfc.test;

import java.io.Serializable;
import java.util.Date;

/**
 *  This class performs timing operations, similar to the 
 *  process of using a stopwatch.  Just call <code>Timer.start</code> to 
 *  start timing and <code>Timer.stop</code> to stop timing.  You can stop
 *  and start again to continue measuring the time add.  Call 
 *  <code>Timer.getSecs()</code> to get the current time, which is defined to
 *  be the total time <em>between</em> <code>Timer.start()</code> and 
 *  <code>Timer.stop()</code> method calls.
 */
public class Timer
  implements Serializable
{
  /**
   *  Return the current timer count in seconds.  The Timer must be started
   *  before using this method.
   *  @return the current count, in seconds, of the timer.
   */
  public double getSecs()
  {
    // While the timer is running, the result adds the time of the current interval to the total so
    // far. When it is stopped, it returns only the total.
    if (_isRunning)
    {
      return _numSecs + ((new Date()).getTime() - _date.getTime()) / 1000.0;
    }
    else
    {
      return _numSecs;
    }
  }

  /**
   *  Start the timer, then increment the counter with all 
   *  the time that passes until the next <code>stop</code> operation.
   */
  public void start() {_date = new Date(); _isRunning = true;}

  /**
   *  Stop the timer if it is started and add the remaining time to the timer.
   */
  public void stop()
  {
    // Stopping a timer that was never started, or stopping it twice, changes nothing.
    if (_date == null || !_isRunning)
    {
      return;
    }
    // Date.getTime() gives milliseconds, so dividing by 1000.0 gives seconds as a fraction. For
    // example, 1500 ms becomes 1.5 s.
    _numSecs += ((new Date()).getTime() - _date.getTime()) / 1000.0;
    _isRunning = false;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Private
  ///////////////////////////////////////////////////////////////////////////
  private Date _date = null;

  private double _numSecs = 0;

  private boolean _isRunning = false;
};
