package com.elnovan.smartmath;

/**
 * One monthly row of a loan's repayment schedule.
 */
public class Amortization {

	private final String date;
	private final double interest;
	private final double principal;
	private final double balance;

	/**
	 * @param date
	 *            the row's label, such as "Month 1".
	 * @param interest
	 *            the interest paid that month.
	 * @param principal
	 *            the principal paid that month.
	 * @param balance
	 *            the principal still owed afterwards.
	 */
	public Amortization(String date, double interest, double principal, double balance) {
		this.date = date;
		this.interest = interest;
		this.principal = principal;
		this.balance = balance;
	}

	public String getDate() {
		return date;
	}

	public double getInterest() {
		return interest;
	}

	public double getPrincipal() {
		return principal;
	}

	public double getBalance() {
		return balance;
	}
}
