/*
 * Robolectric tests of the EMI calculator and what it leads to. A loan is set either by drags that
 * fire the seek bar listener's start and stop events or by typed fields and Calculate. The tests
 * check the EMI, total interest and total payment, the pie chart, and the rejection of blank or
 * fractional input. They then follow the amortization schedule into its table, its time-series
 * graph, and the Excel export with its Open and E-mail intents. The export tests make AsyncTask
 * run inline so the file and dialog exist before the asserts.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;

import org.afree.chart.plot.XYPlot;
import org.afree.data.time.Month;
import org.afree.data.time.TimeSeries;
import org.afree.data.time.TimeSeriesCollection;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EMICalculatorTest {

	/** A user's drag: touch, move to the progress, let go (the app recalculates on letting go). */
	private static void drag(Activity screen, int seekBar, int progress) {
		// setProgress alone sends only the progress callback, so the start and stop calls around
		// it are what trigger a recalculation.
		SeekBar bar = screen.findViewById(seekBar);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		listener.onStopTrackingTouch(bar);
		idle();
	}

	/** 1 lakh (100,000) at 12% a year (1% a month) for 12 months, set on the seek bars. */
	private static Activity loanOf1LakhAt12PercentFor12Months() {
		Activity screen = open("Financial Maths", "EMI Calculator");
		drag(screen, R.id.SB_LoanAmount, 0); // lakhs from 1
		drag(screen, R.id.SB_RateOfInterest, 28); // (28 + 20) / 4 = 12%
		drag(screen, R.id.SB_Tenure, 0); // months from 12
		return screen;
	}

	@Test
	public void seekBarsOrTypedValuesGiveEmiTotalsAndPieChart() {
		Activity screen = loanOf1LakhAt12PercentFor12Months();
		// EMI = P r (1+r)^n / ((1+r)^n - 1) = 1000 * 1.1268250 / 0.1268250 = 8,884.88; 12 of them
		// pay 106,618.55, of which 6,618.55 is interest
		assertEquals("8,884.88", text(screen, R.id.emiResult2));
		assertEquals("6,618.55", text(screen, R.id.emiResult4));
		assertEquals("106,618.55", text(screen, R.id.emiResult6));
		// Three drags have each recalculated, and chartlayout still holds a single chart, so a new
		// pie replaces the old one instead of being added beside it.
		assertEquals(1, ((ViewGroup) screen.findViewById(R.id.chartlayout)).getChildCount());
		assertEquals(100000, pie(screen).getValue("Principal").doubleValue(), 0.01);
		assertEquals(6618.55, pie(screen).getValue("Total Interest").doubleValue(), 0.01);

		// Switches to the typed inputs, where the period is in months: 1 month at 1% a month gives
		// 100,000 + 1,000.
		screen.findViewById(R.id.cutomInput).performClick();
		type(screen, R.id.emiPrincipal, "100000");
		type(screen, R.id.emiRate, "12");
		type(screen, R.id.emiperiod, "1");
		press(screen, "Calculate");
		// one month: the whole loan plus 1% interest
		assertEquals("101,000.00", text(screen, R.id.emiResult2));
		assertEquals("1,000.00", text(screen, R.id.emiResult4));
		assertEquals("101,000.00", text(screen, R.id.emiResult6));

		// At rate 0 the formula's (1 + r)^n - 1 is 0, so the expected EMI is the plain share
		// 100,000 / 12 = 8,333.33.
		type(screen, R.id.emiRate, "0");
		type(screen, R.id.emiperiod, "12");
		press(screen, "Calculate");
		// no interest: twelve equal parts of the loan
		assertEquals("8,333.33", text(screen, R.id.emiResult2));
		assertEquals("0.00", text(screen, R.id.emiResult4));
		assertEquals("100,000.00", text(screen, R.id.emiResult6));
	}

	@Test
	public void aTouchThatLetsGoWhereItBeganKeepsTheBarsValue() {
		Activity screen = open("Financial Maths", "EMI Calculator");
		// Each drag ends where the bar already is: (21 + 20) / 4 = 10.25% and 108 + 12 = 120
		// months. The fields must keep these values.
		drag(screen, R.id.SB_RateOfInterest, 21); // where the bars open: 10.25%, 120 months
		drag(screen, R.id.SB_Tenure, 108);
		assertEquals("10.25", text(screen, R.id.emiRate));
		assertEquals("120", text(screen, R.id.emiperiod));
	}

	@Test
	public void blankOrWrongTypedFieldAsksForProperValues() {
		Activity screen = open("Financial Maths", "EMI Calculator");
		screen.findViewById(R.id.cutomInput).performClick();
		// A blank rate and a fractional period of 12.5 months are each refused with the same
		// toast.
		type(screen, R.id.emiRate, "");
		press(screen, "Calculate");
		assertEquals("Enter proper values.", toast());
		ShadowToast.reset();
		type(screen, R.id.emiRate, "10");
		type(screen, R.id.emiperiod, "12.5");
		press(screen, "Calculate");
		assertEquals("Enter proper values.", toast());
	}

	@Test
	public void failedExportOffersExportAgainAndNoFileToOpenOrEmail() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity screen = loanOf1LakhAt12PercentFor12Months();
		press(screen, "Amortization Schedule");
		// Robolectric does not report external storage as mounted by default, so the export fails.
		// The dialog then offers Export again and no Open File, and E-mail File starts nothing.
		press(screen, "Export to Excel"); // no external storage
		View decor = screen.getWindow().getDecorView();
		assertNull(findButton(decor, "Open File"));
		assertNotNull(findButton(decor, "Export to Excel"));
		press(screen, "E-mail File");
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void amortizationScheduleHasOneRowPerMonth() {
		Activity screen = loanOf1LakhAt12PercentFor12Months();
		press(screen, "Amortization Schedule");
		// One header row plus one row per month for the 12-month loan.
		assertEquals(13, ((ViewGroup) screen.findViewById(R.id.tableLayout)).getChildCount());
		assertEquals("Balance", cell(screen, 0, 3));
		// month 1: interest 1% of 100,000; the rest of 8,884.88 pays off principal
		assertEquals("Month 1", cell(screen, 1, 0));
		assertEquals("1,000.00", cell(screen, 1, 1));
		assertEquals("7,884.88", cell(screen, 1, 2));
		// 100,000 - 7,884.88 leaves 92,115.12.
		assertEquals("92,115.12", cell(screen, 1, 3));
		assertEquals("Month 12", cell(screen, 12, 0));
		assertEquals("0.00", cell(screen, 12, 3));
	}

	private static XYPlot amortizationGraph(Activity screen) {
		press(screen, "Amortization Schedule");
		press(screen, "Amortization Graph");
		Activity chartScreen = nextScreen(screen);
		assertTrue(chartScreen instanceof EMIChartActivity);
		return (XYPlot) chart(chartScreen).getPlot();
	}

	@Test
	public void amortizationGraphPlotsBalanceAndTotalPaidEachMonth() {
		XYPlot plot = amortizationGraph(loanOf1LakhAt12PercentFor12Months());
		// Dataset 0 holds the running total paid and dataset 1 the balance left, one point per
		// month.
		TimeSeries total = ((TimeSeriesCollection) plot.getDataset(0)).getSeries(0);
		TimeSeries balance = ((TimeSeriesCollection) plot.getDataset(1)).getSeries(0);
		assertEquals(12, total.getItemCount());
		assertEquals(12, balance.getItemCount());
		assertEquals(8884.88, total.getValue(0), 0.01);
		// After 12 payments the running total reaches the full 106,618.55.
		assertEquals(106618.55, total.getValue(11), 0.01);
		assertEquals(92115.12, balance.getValue(0), 0.01);
		assertEquals(0, balance.getValue(11), 0.01);
	}

	@Test
	public void graphMonthsRunOnePerCalendarMonthFromNow() {
		// the screen opens with a 120-month loan, so the graph crosses ten Decembers
		XYPlot plot = amortizationGraph(open("Financial Maths", "EMI Calculator"));
		Calendar now = Calendar.getInstance();
		// Counting months as year × 12 + month makes consecutive months differ by 1 even across a
		// year end. Calendar.MONTH starts at 0 and the chart's Month starts at 1, hence the - 1
		// below.
		int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
		for (int dataset = 0; dataset < 2; dataset++) {
			TimeSeries series = ((TimeSeriesCollection) plot.getDataset(dataset)).getSeries(0);
			assertEquals(120, series.getItemCount());
			for (int i = 0; i < 120; i++) {
				Month month = series.getTimePeriod(i);
				assertEquals("point " + i, thisMonth + i, month.getYearValue() * 12 + month.getMonth() - 1);
			}
		}
	}

	@Test
	public void exportedScheduleIsReadBackOpenedAndEmailed() throws Exception {
		// Marks storage as mounted, so the export writes into getExternalFilesDir instead of
		// failing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity screen = loanOf1LakhAt12PercentFor12Months();
		press(screen, "Amortization Schedule");
		press(screen, "Export to Excel");
		File[] files = screen.getExternalFilesDir(null).listFiles();
		assertEquals(1, files.length);
		File file = files[0];
		assertTrue(file.getName().endsWith(".xls"));
		assertEquals("File exported to " + file,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Try-with-resources closes the workbook and its stream once the cells are read.
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
			Sheet sheet = workbook.getSheetAt(0);
			Row header = sheet.getRow(0);
			String[] columns = { "Date", "Interest", "Principal", "Balance" };
			for (int i = 0; i < 4; i++) {
				assertEquals(columns[i], header.getCell(i).getStringCellValue());
			}
			// getLastRowNum is zero-based, so 12 means rows 0 to 12: the header and 12 months.
			assertEquals(12, sheet.getLastRowNum());
			assertEquals("Month 1", sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals(1000, sheet.getRow(1).getCell(1).getNumericCellValue(), 0.01);
			assertEquals(92115.12, sheet.getRow(1).getCell(3).getNumericCellValue(), 0.01);
			assertEquals("Month 12", sheet.getRow(12).getCell(0).getStringCellValue());
		}

		// Open File hands the exported file to a viewer with the Excel MIME type.
		press(screen, "Open File");
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/vnd.ms-excel", view.getType());
		assertEquals(Uri.fromFile(file), view.getData());

		// E-mail File wraps an ACTION_SEND carrying the file as EXTRA_STREAM inside a chooser, so
		// the user picks the mail app.
		press(screen, "E-mail File");
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(Uri.fromFile(file), mail.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
