#!/bin/bash
# Stand-in for the printer, a device: CUPS with the cups-pdf virtual printer, from Debian's packages.
# Installs what is missing, starts cupsd, adds the cups-pdf queue "PDF" and makes it the default.
# JavaFX prints to it through lpr; each printed page lands as a PDF file in ~/PDF.
set -e
missing=""
for p in cups cups-bsd printer-driver-cups-pdf; do
    dpkg -s "$p" >/dev/null 2>&1 || missing="$missing $p"
done
if [ -n "$missing" ]; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q $missing
fi
pgrep -x cupsd >/dev/null || cupsd
for i in $(seq 1 20); do lpstat -r >/dev/null 2>&1 && break; sleep 0.5; done
lpadmin -p PDF -v cups-pdf:/ -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd -E
lpadmin -d PDF
lpstat -d
