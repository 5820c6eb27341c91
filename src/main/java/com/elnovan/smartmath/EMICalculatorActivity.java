/*
 * Calculates a loan's equated monthly instalment from a principal, an annual rate and a tenure in
 * months, then shows the instalment, the total interest and the total payment beside a pie chart.
 * On request it builds a month-by-month amortization schedule that can be exported to an .xls
 * file, then opened or emailed. Input comes from three seekbars or from text fields, chosen by a
 * switch. Both paths write the shared fields principal_amount, rate_of_interest (a monthly rate)
 * and time_in_months, then call processEMICalculations, which recomputes the results and hides any
 * stale schedule, graph and export controls. The schedule is kept in static lists that the
 * background export later reads. The export sets the file field that the open and email actions
 * use.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

@SuppressLint("DefaultLocale")
public class EMICalculatorActivity extends BaseActivity implements AnimationLayout.Listener {

	/**
	 * Intent extra keys read by the chart screen; RATE carries the monthly fractional rate, not
	 * the annual percent.
	 */
	public static final String RATE = "rate";
	public static final String TIME_IN_MONTHS = "time_in_months";
	public static final String EMI_AMOUNT = "emiamount";
	public static final String PRINCIPAL = "principal";
	/**
	 * Last computed schedule, refilled by getAmortizationTable; saveExcelFile reads it, so the
	 * schedule must be shown before exporting.
	 */
	private static ArrayList<Amortization> amor;
	private Switch mySwitch;
	private TextView loanAmount_TextView, rateOfInterest_TextView,
			tenure_TextView;
	/**
	 * Stays -1 until setCurrentViewById stores a layout id.
	 */
	private int currentViewId = -1;
	public static List<Amortization> amortizationTable;

	private NumberFormat numberFormat;
	private TextView emiResult;

	protected int frequencyType, depositPeriodType;
	/**
	 * Monthly rate as a fraction; for example, 10.25% a year is 10.25 / 1200 = 0.0085417.
	 */
	private double rate_of_interest;
	private int time_in_months;
	private double principal_amount, emi_amount, interest_payable,
			total_amount_payed;
	/**
	 * Annual percent as typed; only btnCalculateEMI sets it, and the seekbar path leaves it
	 * unchanged.
	 */
	private double rate;
	/**
	 * Last exported workbook; null until an export has assigned it.
	 */
	private File file;

	private EditText editText_principal, editText_rate;
	private TextView editText_tenure;

	public EMICalculatorActivity() {
		super(R.layout.emicalculator);
	}

	/**
	 * Reads the three text fields, converts the annual rate to a monthly one and recalculates; the
	 * keyboard is hidden first so the results below are not covered.
	 */
	public void btnCalculateEMI(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		String pamount = ((EditText) findViewById(R.id.emiPrincipal)).getText()
				.toString();
		String rateofInterest = ((EditText) findViewById(R.id.emiRate)).getText()
				.toString();
		String tenure = ((EditText) findViewById(R.id.emiperiod)).getText()
				.toString();

		// A blank field stops the calculation with a toast, and so does text that does not parse,
		// such as a lone "." or a tenure with decimals.
		if ("".equals(pamount) || "".equals(rateofInterest)
				|| "".equals(tenure)) {
			Commons.makeToast(this, getString(R.string.enter_proper_values_));
			return;
		}

		try {
			principal_amount = Double.valueOf(pamount);
			rate = Double.valueOf(rateofInterest);
			// annual percentage to monthly rate
			rate_of_interest = rate / 1200.0;
			time_in_months = Integer.valueOf(tenure);
		} catch (NumberFormatException e) {
			Commons.makeToast(this, getString(R.string.enter_proper_values_));
			return;
		}
		processEMICalculations();
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public void emailFile(View v) {
		sendEmail();
	}

	public void exportToExcel(View v) {
		// The export button is hidden while the file is written. The open button appears only
		// once the export has finished (see onPostExecute).
		findViewById(R.id.exportToExcel).setVisibility(View.GONE);
		new ExportToExcel(this)
				.execute();

	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	public void openFile(View v) {
		showExportedFile();
	}

	/**
	 * Shares the last exported workbook through a chooser, with a localized subject and the file
	 * attached as EXTRA_STREAM.
	 */
	public void sendEmail() {
		// Nothing has been exported yet, so there is no file to attach.
		if (file == null) {
			Commons.makeToast(this, "Export the schedule first.");
			return;
		}
		Uri fileUri = Uri.fromFile(file);
		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		emailIntent.setType("text/html");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.smart_math_amortization_schedule));

		emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

		startActivity(Intent.createChooser(emailIntent,
				getString(R.string.send_email_using_)));
	}

	/**
	 * Swaps the whole content view and remembers its id for getCurrentViewById.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	/**
	 * Passes the current loan to the chart screen; the rate sent is the monthly fraction, not the
	 * annual percent.
	 */
	public void showAmortizationGraph(View v) {
		Intent myIntent = new Intent(this, EMIChartActivity.class);
		myIntent.putExtra(PRINCIPAL, principal_amount);
		myIntent.putExtra(RATE, rate_of_interest);
		myIntent.putExtra(TIME_IN_MONTHS, time_in_months);
		myIntent.putExtra(EMI_AMOUNT, emi_amount);
		startActivity(myIntent);
	}

	public void showAmortizationSchedule(View v) {
		// Building the table also refills amor for export; after that, the export and graph
		// buttons appear and the schedule button hides until the next recalculation brings it
		// back.
		amorTableLayout.setVisibility(View.VISIBLE);
		showAmortizationTable();
		findViewById(R.id.exportToExcel).setVisibility(View.VISIBLE);
		findViewById(R.id.showAmortizationSchedule).setVisibility(View.GONE);
		findViewById(R.id.exportToExcel).setVisibility(View.VISIBLE);
		findViewById(R.id.openFile).setVisibility(View.GONE);
		findViewById(R.id.showAmortizationGraph).setVisibility(View.VISIBLE);
	}

	public void showExportedFile() {
		// Asks another app to open the .xls; when no app can, the exception is caught and nothing
		// else happens.
		Uri path = Uri.fromFile(file);
		Intent openIntent = new Intent(Intent.ACTION_VIEW);
		openIntent
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		openIntent.setDataAndType(path, "application/vnd.ms-excel");
		try {
			startActivity(openIntent);
		} catch (ActivityNotFoundException e) {

		}

	}

	@Override
	protected void doAfterOnCreate() {

		// Result, chart, table and action panels start hidden, and both loan labels get the
		// currency code appended in parentheses; init then runs a first calculation that reveals
		// the results and the chart.
		numberFormat = getNumberFormat(this);
		amorTableLayout = findViewById(R.id.tableLayout);
		amorTableLayout.setVisibility(View.GONE);
		findViewById(R.id.exportToExcel).setVisibility(View.GONE);
		findViewById(R.id.resultLayout).setVisibility(View.GONE);
		findViewById(R.id.chartlayout).setVisibility(View.GONE);
		findViewById(R.id.exportToExcel).setVisibility(View.GONE);
		findViewById(R.id.openFile).setVisibility(View.GONE);
		findViewById(R.id.showAmortizationGraph).setVisibility(View.GONE);
		((TextView) findViewById(R.id.loan_amount)).append(" ("
				+ getCurrencyCode(this) + ")");
		((TextView) findViewById(R.id.loan_amountsb)).append(" ("
				+ getCurrencyCode(this) + ")");
		init();
	}

	private void calculateEMIResults() {
		// Standard annuity formula EMI = P*r*(1+r)^n / ((1+r)^n - 1), with r the monthly rate. For
		// example, P = 100000, r = 0.01 (12% a year) and n = 12 give (1.01)^12 = 1.126825 and EMI
		// = 1000 * 1.126825 / 0.126825 = 8884.88. The total paid is then 106618.55, of which
		// 6618.55 is interest. With no interest, the formula gives 0/0, so the loan is simply
		// split into equal parts.
		emi_amount = (rate_of_interest == 0) ? principal_amount / time_in_months
				: (principal_amount * rate_of_interest * Math.pow(
				(1 + rate_of_interest), time_in_months))
				/ (Math.pow((1 + rate_of_interest), time_in_months) - 1);
		// The total is the instalment times the months; only the interest is rounded to four
		// decimals, and the total is not.
		total_amount_payed = emi_amount * time_in_months;
		interest_payable = Commons.roundTo4Decimals(total_amount_payed
				- principal_amount);
	}

	private List<Amortization> getAmortizationTable() {
		double monthlyRate = rate_of_interest;
		double emi = emi_amount;
		double princ = principal_amount;

		// A new list replaces the old one on each call, so rows from earlier schedules never pile
		// up.
		amor = new ArrayList<Amortization>();
		// Runs time_in_months times and labels rows Month 1 to n; each row's interest is charged
		// on the balance left by the previous row.
		for (int i = 1; i < time_in_months + 1; i++) {
			// With P = 100000, r = 0.01 and EMI = 8884.88, month 1 has interest 1000, principal
			// 7884.88 and balance 92115.12, and after month 12 the balance is about zero.
			double interest = (monthlyRate) * (princ);
			// the last instalment only pays off what is left
			if (emi > (princ + interest))
				emi = princ + interest;
			double principalPay = emi - interest;
			princ -= principalPay;
			amor.add(new Amortization(getString(R.string.month_) + i, interest,
					principalPay, princ));
		}

		return amor;
	}

	/**
	 * Fields and text fields are set before the seekbars and switch are wired, and a first
	 * calculation runs so results appear at once.
	 */
	private void init() {
		initVariables();
		initSwitch();
		initSeekBars();
		processEMICalculations();
	}

	/**
	 * Max 99 gives 100 positions of one lakh each: position 0 is 100000 and position 99 is
	 * 10000000. The display updates while the thumb moves, but recalculation waits until it is
	 * released.
	 */
	private void initLoanAmountSeekBar() {
		loanAmount_TextView = (TextView) findViewById(R.id.loanAmountTV);
		loanAmount_TextView
				.setText("" + Html.fromHtml(numberFormat.format(2000000)));
		TextView loanAmount_TextViewLabelMin = (TextView) findViewById(R.id.tvLMLabel1);
		TextView loanAmount_TextViewLabelMid = (TextView) findViewById(R.id.tvLMLabel2);
		TextView loanAmount_TextViewLabelMax = (TextView) findViewById(R.id.tvLMLabel3);
		loanAmount_TextViewLabelMin.setText("1 Lakh");
		loanAmount_TextViewLabelMid.setText("50 Lakh");
		loanAmount_TextViewLabelMax.setText("100 Lakh");
		SeekBar loanAmount = (SeekBar) findViewById(R.id.SB_LoanAmount);
		loanAmount.setMax(99);
		loanAmount
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progressChanged = 0;

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// steps of one lakh, starting at one lakh
						progressChanged = progress + 1;

						principal_amount = progressChanged * 100000;
						loanAmount_TextView.setText(""
								+ Html.fromHtml(numberFormat
										.format(principal_amount)));
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Mirrors the value into the text field as a double string such as
						// "2000000.0", which Double.valueOf still parses, so switching to custom
						// input keeps the same loan.
						editText_principal.setText("" + principal_amount);
						processEMICalculations();

					}
				});
	}

	/**
	 * Max 80 with an offset of 20 gives quarters from 20 to 100, that is 5% to 25% in 0.25% steps;
	 * for example, progress 21 gives 41 / 4 = 10.25% and a monthly rate of 41 / 4800 = 0.0085417.
	 */
	private void initRateOfInterestSeekBar() {
		rateOfInterest_TextView = (TextView) findViewById(R.id.rateOfInterestTV);
		rateOfInterest_TextView.setText("10.25" + "%");
		TextView rateOfInterest_TextViewLabelMin = (TextView) findViewById(R.id.tvRILabel1);
		TextView rateOfInterest_TextViewLabelMid = (TextView) findViewById(R.id.tvRILabel2);
		TextView rateOfInterest_TextViewLabelMax = (TextView) findViewById(R.id.tvRILabel3);
		rateOfInterest_TextViewLabelMin.setText("5%");
		rateOfInterest_TextViewLabelMid.setText("15%");
		rateOfInterest_TextViewLabelMax.setText("25%");
		SeekBar rateOfInterest = (SeekBar) findViewById(R.id.SB_RateOfInterest);
		rateOfInterest.setMax(80);
		rateOfInterest
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// Starts from the bar's position, so a touch without a move keeps its value.
					int progressChanged = rateOfInterest.getProgress() + 20;

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// steps of 0.25%, starting at 5%
						progressChanged = progress + 20;
						rateOfInterest_TextView.setText(progressChanged / 4.0
								+ "%");
						// Dividing by 4800 combines the quarter step (/4) and the
						// annual-to-monthly conversion (/1200) in one step.
						rate_of_interest = progressChanged / 4800.0;
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Writes the annual percent back to the text field, so a later tap on the
						// calculate button reads the same rate.
						editText_rate.setText("" + progressChanged / 4.0);
						processEMICalculations();
					}
				});
	}

	private void initSeekBars() {
		initLoanAmountSeekBar();
		initRateOfInterestSeekBar();
		initTenureSeekBar();
	}

	/**
	 * On API 14 and up the switch toggles between the seekbar panel and the custom text panel;
	 * below that the switch is hidden and only the seekbars remain.
	 */
	private void initSwitch() {

		mySwitch = (Switch) findViewById(R.id.cutomInput);
		if (Build.VERSION.SDK_INT >= 14) {
			mySwitch.setChecked(false);

			mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						findViewById(R.id.customInputLayout).setVisibility(
								View.VISIBLE);
						findViewById(R.id.seekBarLayout).setVisibility(
								View.GONE);
					} else {
						findViewById(R.id.customInputLayout).setVisibility(
								View.GONE);
						findViewById(R.id.seekBarLayout).setVisibility(
								View.VISIBLE);
					}
				}
			});

			// The listener is attached after setChecked, so it never saw that change; the panels
			// are set here to match the switch, which is off, so the seekbars show first.
			if (mySwitch.isChecked()) {
				findViewById(R.id.customInputLayout).setVisibility(View.VISIBLE);
				findViewById(R.id.seekBarLayout).setVisibility(View.GONE);
			} else {
				findViewById(R.id.customInputLayout).setVisibility(View.GONE);
				findViewById(R.id.seekBarLayout).setVisibility(View.VISIBLE);
			}
		} else {
			mySwitch.setVisibility(View.GONE);
		}
	}

	/**
	 * Max 348 with an offset of 12 covers 12 to 360 months in one-month steps; the field updates
	 * while dragging, and recalculation waits until release.
	 */
	private void initTenureSeekBar() {
		tenure_TextView = (TextView) findViewById(R.id.tenureTV);
		tenure_TextView.setText(R.string._120_months);
		TextView tenure_TextViewLabelMin = (TextView) findViewById(R.id.tvTLabel1);
		TextView tenure_TextViewLabelMid = (TextView) findViewById(R.id.tvTLabel2);
		TextView tenure_TextViewLabelMax = (TextView) findViewById(R.id.tvTLabel3);
		tenure_TextViewLabelMin.setText(R.string.twelvemonths);
		tenure_TextViewLabelMid.setText(R.string.oneeightymonths);
		tenure_TextViewLabelMax.setText(R.string.threesixtymonths);
		SeekBar tenure = (SeekBar) findViewById(R.id.SB_Tenure);
		tenure.setMax(348);
		tenure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Starts from the bar's position, so a touch without a move keeps its value.
			int progressChanged = tenure.getProgress() + 12;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				progressChanged = progress + 12;
				tenure_TextView.setText(progressChanged + getString(R.string.months_tv));
				time_in_months = progressChanged;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				editText_tenure.setText("" + progressChanged);
				processEMICalculations();

			}
		});
	}

	/**
	 * Defaults match the labels the seekbars show: 20 lakh, 10.25% (10.25 / 1200 as a monthly
	 * rate) and 120 months. The fields and the text fields must agree so that either input path
	 * starts from the same loan.
	 */
	private void initVariables() {
		principal_amount = 2000000;
		rate_of_interest = 0.008541666666666666;
		time_in_months = 120;

		editText_principal = (EditText) findViewById(R.id.emiPrincipal);
		editText_principal.setText("2000000");

		editText_rate = (EditText) findViewById(R.id.emiRate);
		editText_rate.setText("10.25");

		editText_tenure = (EditText) findViewById(R.id.emiperiod);
		editText_tenure.setText("120");
	}

	/**
	 * Order matters: the results must be computed before updateResults and showPieChart read them.
	 * The schedule, graph and export controls are hidden because any schedule on screen belongs to
	 * the old inputs; asking for it again rebuilds amor.
	 */
	private void processEMICalculations() {
		calculateEMIResults();
		updateResults();
		showLayouts();
		showPieChart();
		findViewById(R.id.showAmortizationSchedule).setVisibility(View.VISIBLE);
		findViewById(R.id.showAmortizationGraph).setVisibility(View.GONE);
		findViewById(R.id.exportToExcel).setVisibility(View.GONE);
		amorTableLayout.setVisibility(View.GONE);

	}

	/**
	 * Writes the schedule off the UI thread. onPreExecute shows a progress dialog, doInBackground
	 * calls saveExcelFile with a name made unique by the current time in milliseconds, and
	 * onPostExecute restores a button and, on success, offers to open the file.
	 */
	class ExportToExcel extends AsyncTask<String, Void, Boolean> {

		Context context;
		public ProgressDialog dialog;

		public ExportToExcel(Activity activity) {
			context = activity;
		}

		@Override
		protected Boolean doInBackground(String... params) {

			return saveExcelFile(context, "SmartMathAmorTable_"
					+ System.currentTimeMillis() + ".xls");
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// A finished export offers its file to open; a failed one offers the export again.
			findViewById(result ? R.id.openFile : R.id.exportToExcel).setVisibility(View.VISIBLE);
			// The success alert appears only while the progress dialog is still showing; if it was
			// already dismissed, only the button changes.
			if (dialog.isShowing()) {
				dialog.dismiss();
				if (result) {

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							EMICalculatorActivity.this);

					// Setting Dialog Title
					alertDialog.setTitle(R.string.file_exported);

					// Setting Dialog Message
					alertDialog.setMessage(context.getString(R.string.file_exported_to_)
							+ file);

					// On pressing open file button
					alertDialog.setPositiveButton(R.string.open_file,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									showExportedFile();
								}
							});

					// on pressing close button
					alertDialog.setNegativeButton(R.string.close,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});

					// Showing Alert Message
					alertDialog.show();

				}
			}
		}

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(context);
			dialog.setMessage(context.getString(R.string.exporting_wait_a_moment_));
			dialog.show();
		}

	}

	/**
	 * Returns false without writing when external storage is missing or read-only. Otherwise it
	 * builds one sheet with a header row and one row per entry in amor, sets the file field in the
	 * app's external files directory, and reports whether the write finished.
	 */
	private boolean saveExcelFile(Context context, String fileName) {
		// check if available and not read only
		if (!Commons.isExternalStorageAvailable()
				|| Commons.isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			return false;
		}

		boolean success = false;

		// New Workbook
		Workbook wb = new HSSFWorkbook();

		// The .xls format uses an indexed palette, so each RGB colour is mapped to the nearest
		// existing entry instead of being stored exactly.
		HSSFPalette palette = ((HSSFWorkbook) wb).getCustomPalette();

		// get the color which most closely matches the color you want to use
		HSSFColor myColor = palette.findSimilarColor(97, 187, 226);
		HSSFColor rowColor = palette.findSimilarColor(226, 243, 250);

		CellStyle style1 = wb.createCellStyle();

		style1.setFillForegroundColor(myColor.getIndex());
		style1.setFillBackgroundColor(HSSFColor.WHITE.index);
		// solid foreground fill
		style1.setFillPattern(CellStyle.SOLID_FOREGROUND);

		CellStyle style2 = wb.createCellStyle();

		style2.setFillForegroundColor(rowColor.getIndex());

		style2.setFillPattern(CellStyle.SOLID_FOREGROUND);

		Cell c = null;

		Sheet sheet1 = wb.createSheet("Amortization Schedule");

		// Generate column headings
		Row rowheader = sheet1.createRow(0);

		c = rowheader.createCell(0);
		c.setCellValue(context.getString(R.string.date));
		c.setCellStyle(style1);

		c = rowheader.createCell(1);
		c.setCellValue(context.getString(R.string.interest));
		c.setCellStyle(style1);

		c = rowheader.createCell(2);
		c.setCellValue(context.getString(R.string.principal));
		c.setCellStyle(style1);

		c = rowheader.createCell(3);
		c.setCellValue(context.getString(R.string.balance));
		c.setCellStyle(style1);

		// Column widths are in 1/256ths of a character, so 4500 is about 17.6 characters for each
		// of the four columns.
		sheet1.setColumnWidth(0, 4500);
		sheet1.setColumnWidth(1, 4500);
		sheet1.setColumnWidth(2, 4500);
		sheet1.setColumnWidth(3, 4500);

		// Generate data table
		int size = amor.size();
		// Data rows start at row 1, below the header; rows where i + 1 is even (the 2nd, 4th and
		// so on) get the light fill, matching the striping on screen.
		for (int i = 0; i < size; i++) {

			Row row = sheet1.createRow(i + 1);
			c = row.createCell(0);
			c.setCellValue(amor.get(i).getDate());
			if ((i + 1) % 2 == 0)
				c.setCellStyle(style2);
			c = row.createCell(1);
			c.setCellValue(amor.get(i).getInterest());
			if ((i + 1) % 2 == 0)
				c.setCellStyle(style2);
			c = row.createCell(2);
			c.setCellValue(amor.get(i).getPrincipal());
			if ((i + 1) % 2 == 0)
				c.setCellStyle(style2);
			c = row.createCell(3);
			c.setCellValue(amor.get(i).getBalance());
			if ((i + 1) % 2 == 0)
				c.setCellStyle(style2);
		}

		// Create a path where we will place our List of objects on external
		// storage
		file = new File(context.getExternalFilesDir(null), fileName);
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(file);
			wb.write(os);
			Log.w("Smart Math", "Writing file" + file);
			success = true;
		} catch (IOException e) {
			Log.w("Smart Math", "Error writing " + file, e);
		} catch (Exception e) {
			Log.w("Smart Math", "Failed to save file", e);
		} finally {
			// The stream is closed whatever happened, and a failure while closing is ignored, so
			// the success flag set after the write stands.
			try {
				if (null != os)
					os.close();
			} catch (Exception ex) {
			}
		}
		return success;
	}

	private View amorTableLayout;

	/**
	 * Rebuilds the table from scratch on each call: it clears old rows, adds a header row,
	 * recomputes the schedule into both amortizationTable and amor, then adds one row per month
	 * with values in the locale number format.
	 */
	private void showAmortizationTable() {
		TableLayout table_layout = (TableLayout) findViewById(R.id.tableLayout);
		if (table_layout.getChildCount() > 0)
			table_layout.removeAllViews();

		TableRow tr_head = new TableRow(this);
		tr_head.setId(10);
		tr_head.setBackgroundColor(Commons.VERY_DARK_BLUE);
		tr_head.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tr_head.setMinimumHeight(80);
		tr_head.setGravity(Gravity.CENTER);

		TextView label_date = Commons.getHearderTextView(this);
		label_date.setId(20);
		label_date.setText(R.string.date);
		tr_head.addView(label_date);

		TextView interest_amount = Commons.getHearderTextView(this);
		interest_amount.setId(21);
		interest_amount.setText(R.string.interest);
		tr_head.addView(interest_amount);

		TextView principal = Commons.getHearderTextView(this);
		principal.setId(22);
		principal.setText(R.string.principal);
		tr_head.addView(principal);

		TextView balance = Commons.getHearderTextView(this);
		balance.setId(23);
		balance.setText(R.string.balance);
		tr_head.addView(balance);

		table_layout.addView(tr_head, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		amortizationTable = getAmortizationTable();
		int size = amortizationTable.size();
		for (int i = 0; i < size; i++) {

			TableRow tr = new TableRow(this);
			// Odd indexes, meaning the 2nd, 4th and later months, get the light background for
			// striping.
			if (i % 2 != 0)
				tr.setBackgroundColor(Commons.VERY_LIGHT_BLUE);
			tr.setId(100 + i);
			tr.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			tr.setGravity(Gravity.CENTER);
			tr.setMinimumHeight(60);

			TextView tvDate = Commons.getCellTextView(this);
			tvDate.setId(200 + i);
			tvDate.setText(getString(R.string.month_) + (i + 1));
			tr.addView(tvDate);

			TextView tvIntAmt = Commons.getCellTextView(this);
			tvIntAmt.setId(200 + i);
			tvIntAmt.setText("" + numberFormat.format(amortizationTable.get(i)
					.getInterest()));
			tr.addView(tvIntAmt);

			TextView tvPrincipal = Commons.getCellTextView(this);
			tvPrincipal.setId(200 + i);
			tvPrincipal.setText("" + numberFormat.format(amortizationTable.get(i)
					.getPrincipal()));
			tr.addView(tvPrincipal);

			TextView tvBalance = Commons.getCellTextView(this);
			tvBalance.setId(200 + i);
			tvBalance.setText("" + numberFormat.format(
					amortizationTable.get(i).getBalance()));
			tr.addView(tvBalance);

			table_layout.addView(tr, new TableLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Shows the result and chart panels while keeping the export and open buttons hidden until a
	 * schedule is shown and exported.
	 */
	private void showLayouts() {
		findViewById(R.id.resultLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.chartlayout).setVisibility(View.VISIBLE);
		findViewById(R.id.exportToExcel).setVisibility(View.GONE);
		findViewById(R.id.openFile).setVisibility(View.GONE);
	}

	/**
	 * Replaces any earlier chart with a new one split between the principal and the total
	 * interest, so it always reflects the latest calculation.
	 */
	private void showPieChart() {
		LinearLayout view = (LinearLayout) findViewById(R.id.chartlayout);
		if (view.getChildCount() > 0)
			view.removeAllViews();
		view.addView(new EMIPieChartView(this, new double[] { principal_amount,
				interest_payable }));
	}

	/**
	 * Fills three label and value pairs: the odd-numbered views get a grey label followed by a
	 * line break, and the even ones get the formatted instalment, interest and total.
	 */
	private void updateResults() {
		emiResult = (TextView) findViewById(R.id.emiResult1);
		emiResult.setText(Html.fromHtml(Commons.getColoredText(
				getString(R.string.monthly_payment_emi_), "#888888")
				+ Commons.lineBreak));
		emiResult = (TextView) findViewById(R.id.emiResult2);
		emiResult.setText(Html.fromHtml(numberFormat.format(emi_amount) + ""));

		emiResult = (TextView) findViewById(R.id.emiResult3);
		emiResult
				.setText(Html.fromHtml(Commons.getColoredText(
						getString(R.string.total_interest_payable), "#888888")
						+ Commons.lineBreak));
		emiResult = (TextView) findViewById(R.id.emiResult4);
		emiResult.setText(Html.fromHtml(numberFormat
				.format(interest_payable) + ""));

		emiResult = (TextView) findViewById(R.id.emiResult5);
		emiResult.setText(Html.fromHtml(Commons.getColoredText(
				getString(R.string.total_payment), "#888888")
				+ Commons.lineBreak));
		emiResult = (TextView) findViewById(R.id.emiResult6);
		emiResult.setText(Html.fromHtml(numberFormat
				.format(total_amount_payed) + ""));

	}

}
