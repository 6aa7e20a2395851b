#!/usr/bin/env bash
# Compiles src/main/res with Debian's aapt 1 against the aar libraries that Maven copied to target/aars.
# The committed src/main/java/com/selmetix/R.java stays the app's R: its ids are pinned with <public>
# entries, and the build fails when aapt gives one of them another value. The aars' classes are
# unpacked onto target/classes, their R classes compiled there, and Robolectric's test_config is written.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
R_JAVA=src/main/java/com/selmetix/R.java
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res" "$T/r"
mkdir -p "$T/aar" "$T/res" "$T/r" "$T/classes" "$T/test-classes/com/android/tools"

libres=() packages=()
for f in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -s "$d/R.txt" ]; then
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
    # aapt 1 lacks two aapt2-only forms: <id name=".."/> and a format on an android: attr in a styleable
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} + && libres+=(-S "$d/res")
  fi
done

# aapt 1 has no navigation folder: a graph is staged as an xml file under a navigation alias
cp -r src/main/res/. "$T/res/"
mkdir -p "$T/res/xml" "$T/res/values"
aliases=""
for g in "$T"/res/navigation/*.xml; do
  [ -f "$g" ] || continue
  n=$(basename "$g" .xml)
  mv "$g" "$T/res/xml/$n.xml"
  aliases+="    <item type=\"navigation\" name=\"$n\">@xml/$n</item>"$'\n'
done
rm -rf "$T/res/navigation"
printf '<resources>\n%s</resources>\n' "$aliases" > "$T/res/values/navigation_aliases.xml"

# "type/name value" for each int of an R class, sorted for join
ids() { perl -ne '$t = $1 if /static final class (\w+)/;
  if (/static final int (\w+)\s*=\s*(\w+);/) { my ($n, $v) = ($1, $2); print "$t/$n ", $v =~ /^0x/ ? hex $v : $v, "\n" }' "$1" | sort; }
run_aapt() {
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$T/res" "${libres[@]}" \
    -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$T/r" -F "$T/resources.ap_"
}

# first pass: which committed names res/ holds; second pass: with those pinned
run_aapt
ids "$R_JAVA" > "$T/committed.txt"
join "$T/committed.txt" <(ids "$T/r/com/selmetix/R.java") | perl -ane '($t, $n) = split m{/}, $F[0];
  $n =~ tr/_/./ if $t eq "style";
  printf qq(    <public type="%s" name="%s" id="0x%08x"/>\n), $t, $n, $F[1];
  print qq(    <item type="id" name="$n"/>\n) if $t eq "id"' > "$T/pins.txt"
printf '<resources>\n%s\n</resources>\n' "$(cat "$T/pins.txt")" > "$T/res/values/public.xml"
run_aapt

moved=$(join "$T/committed.txt" <(ids "$T/r/com/selmetix/R.java") | awk '$2 != $3')
if [ -n "$moved" ]; then echo "aapt changed committed ids (name committed made):"; echo "$moved"; exit 1; fi

rm "$T/r/com/selmetix/R.java"
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.selmetix
EOF
