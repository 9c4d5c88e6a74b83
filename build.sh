#!/bin/sh -e
npm i
mkdir -p target
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath target/cp -types jar aar bundle
C=node_modules/@capacitor/android/capacitor/src/main
CP=target/classes:$(cat target/cp)
P=
for a in $(tr : ' ' <target/cp); do case $a in *.aar)
  d=target/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  if [ -d $d/res ]; then
    aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  fi;; esac
done
aapt2 compile --dir $C/res -o target/cap.zip
aapt2 compile --dir src/main/res -o target/app.zip
awk '$3=="int"{if(c=="style")gsub("_",".",$4);print "com.telvinix.dprd:"c"/"$4"="substr($6,1,10)}/class/{c=$5}' src/main/java/com/telvinix/dprd/R.java >target/ids
aapt2 link -o target/app.ap_ --manifest src/main/AndroidManifest.xml -I $(grep -o '[^:]*android-all[^:]*' target/cp) target/*.zip \
  --stable-ids target/ids -A src/main/assets -A $C/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp $CP $(find src target/gen $C/java -name '*.java')
java -cp src/test/resources:$CP org.junit.runner.JUnitCore com.telvinix.dprd.MainActivityTest
